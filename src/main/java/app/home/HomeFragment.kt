/*
 * Home screen that shows storage usage and a two-column grid of feature tiles. onReady reads total
 * and free storage into the view model and starts a progress count through CounterUpdateAction. It
 * then builds the tile list and asks the native-ad manager for the ad that BatteryItemUpdater
 * writes into slot 0. onBindingReady hands the grid layout, adapter and click proxy to the
 * binding.
 */
package app.home

import core.ServiceLocator
import adunit.AdUnit
import androidx.recyclerview.widget.GridLayoutManager
import app.file.ui.ClickListeners
import app.binding2.MultiLayoutBinding
import kotlin.jvm.internal.Ref
import ads.manager.Logger2
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindFragment
import pro.clean.greatful.cleaner.data.bean.FunctionInfo
import pro.clean.greatful.cleaner.ui.adapter.FunctionAdapter
import pro.clean.greatful.cleaner.ui.main.MainViewModel
import app.compat.formatBytes
import app.rentavio.alias.StorageUtils

class HomeFragment : BaseBindFragment<MainViewModel, MultiLayoutBinding>() {

    /**
     * Created once per fragment and shared with BatteryItemUpdater, which calls
     * notifyDataSetChanged on it.
     */
    val adapter = FunctionAdapter()

    companion object {
        const val defaultIndex = 0
    }

    override fun getLayoutId(): Int = R.layout.frgament_home

    override fun initParams() {
    }

    override fun initView() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onReady() {
        val total = StorageUtils.totalStorageBytes()
        val available = StorageUtils.availableStorageBytes()
        mViewModel.detailText.set("/" + formatBytes(total))
        mViewModel.statusText.set(formatBytes(total - available))
        // Gives the used share of storage as a whole percent. For example, 128 GB total with 32 GB
        // free gives 96 over 128, which is 75. When total and available are both 0, the division
        // yields NaN, which toInt turns into 0.
        val percent = ((total.toDouble() - available) / total * 100).toInt()
        // A fresh counter is made on each onReady, so the progress that CounterUpdateAction
        // publishes restarts from 1.
        val cleanSession = Ref.IntRef()
        activity?.let {
            com.bumptech.glide.g_2.g(
                it, 35L, percent, ScopeOrTextAction.scopeInstance, EmptyAction.instance, CounterUpdateAction(cleanSession , this), ScopeOrTextAction.textInstance
            )
        }

        Logger2.log(this, "initRecycle------")
        val nativeAdUnit =
            AdUnit.AD_UNIT_NATIVE_FUNCTION_1
        // Slot 0 starts as the ad tile, with type 2 and the native unit. The other six are plain
        // tiles with type 0 and a tag string.
        val listRef = Ref.ObjectRef<MutableList<FunctionInfo>>()
        listRef.element = mutableListOf(
            FunctionInfo(
                getString(R.string.battery_information),
                R.mipmap.battery_icon,
                2,
                "native_ad_1",
                nativeAdUnit
            ),
            FunctionInfo(
                getString(R.string.large_file_scan),
                R.mipmap.big_file_icon,
                0,
                "greatful_large_file"
            ),
            FunctionInfo(
                getString(R.string.kill_virus),
                R.mipmap.antivitus_icon,
                0,
                "greatful_anti_virus"
            ),
            FunctionInfo(
                getString(R.string.battery_information),
                R.mipmap.battery_icon,
                0,
                "greatful_battery_info"
            ),
            FunctionInfo(
                getString(R.string.wifi_scanner),
                R.mipmap.wifi_icon,
                0,
                "greatful_wifi_scan"
            ),
            FunctionInfo(
                getString(R.string.network_test_txt),
                R.mipmap.network_space,
                0,
                "greatful_network_speed"
            ),
            FunctionInfo(//扬声器清洁
                getString(R.string.speaker_clean_txt),
                R.mipmap.yangshengqi_icon,
                0,
                "greatful_speaker"
            ),
        )
        // The listener replaces slot 0 and refreshes the adapter when the ad loads.
        ServiceLocator.getNativeAdManager().load(context, nativeAdUnit, BatteryItemUpdater(this, listRef))
        // the adapter shares this list, so BatteryItemUpdater's replacements show up in it
        adapter.setNewInstance(listRef.element)
        adapter.setOnItemClickListener(ClickListeners(this, 1))
    }

    override fun onBindingReady() {
        val g = GridLayoutManager(context, 2)
        // HomeSpanSizeLookup receives both the fragment and this manager, so it decides how wide
        // each tile is within the two columns.
        val layoutMgr = g.apply { spanSizeLookup = HomeSpanSizeLookup(this@HomeFragment, g) }
        setBindingVariable(BR.managerLayout, layoutMgr)
        setBindingVariable(BR.adapter, adapter)
        setBindingVariable(BR.clickProxy, HomeActions(this))
    }
}
