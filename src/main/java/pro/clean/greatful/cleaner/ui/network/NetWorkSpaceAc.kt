package pro.clean.greatful.cleaner.ui.network

import app.binding2.NetworkActivityBinding
import app.rentavio.NetworkSpaceHolder
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import scene.AdScene

/**
 * Speed test: Start (NetworkActivityBinding) downloads the test file on the view model's scope
 * (app.rentavio.scan, Downloader), showing the speed sampled about once a second, the bytes read
 * and the progress; Stop ends the download. Leaving the screen clears the view model, which ends
 * it too.
 */
class NetWorkSpaceAc : BaseBindAdActivity<NetworkViewModel, NetworkActivityBinding>() {

    /** Whether a test runs: the view model's isRunning, which the download clears when it ends. */
    var isRunning: Boolean
        get() = mViewModel.isRunning.get() == true
        set(value) = mViewModel.isRunning.set(value)

    override fun functionType() = AdScene.NETWORK_SPEED

    override fun getLayoutId(): Int = R.layout.activity_network

    override fun initParams() {}

    override fun onBindingReady() {
        setBindingVariable(BR.clickProxy, NetworkSpaceHolder(this))
    }
}
