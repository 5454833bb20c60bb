package pro.clean.greatful.cleaner.ui.my

import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseActivity
import ui.my.AboutHandler

/**
 * About screen: the app's version, back, and the terms link.
 */
class AboutAc : BaseActivity<AboutViewModel>() {

    override fun getLayoutId() = R.layout.activity_about

    override fun initParams() {
    }

    override fun onBindingReady() {
        setBindingVariable(BR.clickProxy, AboutHandler(this))
    }
}
