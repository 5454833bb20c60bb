package pro.clean.greatful.cleaner.ui.splash

import app.prefs.SpUtilsProvider
import app.splash.BaseSplashHolder
import app.splash.SplashNavRunnable
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseActivity

/**
 * The launcher: the consent screen a new user meets (agree box, privacy link, Start). A user who
 * agreed on an earlier start goes straight on to the splash.
 */
class BaseSplashActivity : BaseActivity<SplashViewModel>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_base_splash

    override fun initParams() {}

    override fun onBindingReady() {
        setBindingVariable(BR.clickProxy, BaseSplashHolder(this))
    }

    override fun onViewReady() {
        if (SpUtilsProvider.getSpUtils().getBoolean("is_first_start")) {
            SplashNavRunnable(this, 1).run()
        } else {
            // The open ad loads while the user reads the consent.
            SplashNavRunnable(this, 0).run()
        }
    }
}
