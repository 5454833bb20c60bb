/*
 * Backs the "my" screen. Once ready it requests the AD_UNIT_NATIVE_MY native ad and binds a click
 * proxy for the layout. On every resume it reads the stored cleaned total and splits its formatted
 * text into number and unit for the view model.
 */
package ui.my

import adunit.AdUnit
import core.ServiceLocator
import ads.manager.Logger2
import app.binding2.BaseLayoutBinding
import app.compat.formatBytes
import app.prefs.SpUtilsProvider
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindFragment
import pro.clean.greatful.cleaner.ui.main.MainViewModel

class MyFragment : BaseBindFragment<MainViewModel, BaseLayoutBinding>() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onReady() {
        ServiceLocator.getNativeAdManager().load(context, AdUnit.AD_UNIT_NATIVE_MY, OnReadyCallback(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initParams() {}
    override fun onBindingReady() {
        setBindingVariable(BR.clickProxy, FragmentHolder(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger2.log(this, "onHiddenChanged------$hidden")
    }

    override fun onResume() {
        super.onResume()
        val sp = SpUtilsProvider.getSpUtils()

        sp.getBoolean("is_score")

        // Defaults to 0 when nothing has been stored yet.
        val total = sp.getLong("clean_total", 0L);
        var cleanTotal : String=formatBytes(total)

        // Split the formatted size into its number and its unit
        var num: String?=null;
        // Splits at the first space: a text like "12.5 MB" gives "12.5" and " MB", the unit
        // keeping its leading space. With no space, indexOf returns -1, substring throws, and the
        // fallbacks "0" and "MB" apply.
        try {
            num=       cleanTotal!!.substring(0,  cleanTotal.indexOf(" "));
        }catch (e:Exception){
            num="0"
        }
        mViewModel.sizeText.set(num)

        var danwei: String?=null;
        try {
            danwei=       cleanTotal!!.substring(cleanTotal.indexOf(" "),  cleanTotal.length);
        }catch (e:Exception){
            danwei="MB"
        }
        mViewModel.unitText.set(danwei)
    }

    override fun onStop() {
        super.onStop()
    }
}
