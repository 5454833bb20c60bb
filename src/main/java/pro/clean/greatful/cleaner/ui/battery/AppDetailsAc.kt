/*
 * Shows per-app usage over a chosen time span. onViewReady fills the today label, registers the
 * settings launcher and the child-click listener, then loads at once or shows the permission
 * dialog, depending on g_2.s. loadData runs RecentAppsLoader or UsageStatsLoader on the IO
 * dispatcher in the view model's scope, using startTimeMillis as the span. Their results come back
 * through permissionEvent, which is observed in initData.
 */
package pro.clean.greatful.cleaner.ui.battery

import scene.AdScene
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import adunit.AdUnit
import app.cache.CallbackLambda
import app.dialog.ChoiceDialog
import app.dialog.PromptDialog
import app.usage.AppDetailsCallbacks
import app.usage.AppDetailsHandler
import app.usage.AppDetailsTabListener
import app.usage.ObserverWrapper
import app.usage.RecentAppsLoader
import app.usage.UsageStatsLoader
import com.bumptech.glide.g_2
import ads.interstitial.InterstitialManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.app.MyApp
import pro.clean.greatful.cleaner.base.BaseAdActivity
import pro.clean.greatful.cleaner.data.bean.AppUsageInfo
import pro.clean.greatful.cleaner.ui.adapter.AppDetailAdapter

class AppDetailsAc : BaseAdActivity<AppDetailsViewModel>() {

    override fun functionType(): AdScene = AdScene.APP_DETAILS
    override fun interstitialAdUnit(): AdUnit = AdUnit.INT_APP_DETAILS_INFO

    /**
     * Sets MyApp.initialized2 before opening the settings screen. The result returns through
     * requestPermissionLauncher to AppDetailsCallbacks, so onViewReady must already have assigned
     * the launcher, or this throws UninitializedPropertyAccessException.
     */
    override fun onPermissionDenied() {
        MyApp.initialized2 = true
        InterstitialManager.openUsageAccessSettings(this, requestPermissionLauncher) }
    var choiceDialog: ChoiceDialog? = null

    lateinit var requestPermissionLauncher: ActivityResultLauncher<Intent>
    var tempMode = 0
    var isLoading = false
    override fun initData() {
        // Each loaded list reaches the adapter through CallbackLambda case 1.
        mViewModel.permissionEvent.observe(this, ObserverWrapper(1, CallbackLambda(this, 1)))


    }

    var loadMode = 0
    override fun onViewReady() {
        isBackEnable = true
        val scale = Calendar.getInstance()
        val year = scale[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so the + 1 makes January show as 1.
        val month = scale[Calendar.MONTH] + 1
        val day = scale[Calendar.DAY_OF_MONTH]
        mViewModel.todayText.set(getString(R.string.today_txt, "($year/$month/$day)"))

        // registerForActivityResult must run before the activity reaches STARTED; registering
        // later throws IllegalStateException.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AppDetailsCallbacks(this)
        )

        adapter.setOnItemChildClickListener(AppDetailsCallbacks(this))

        val context: Context = applicationContext
        if (g_2.s(context)) {
            loadData()
        } else {
            showPermissionsDialog()
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_app_details


    override fun initParams() {


    }


    override fun onBindingReady() {
        loadAd()
        setBindingVariable(BR.clickProxy, AppDetailsHandler(this))
        setBindingVariable(BR.adapter,adapter)
        setBindingVariable(BR.addListener, AppDetailsTabListener(this))
    }
    /**
     * The adapter is created with the activity object, so onBindingReady and onViewReady can both
     * use it in either order.
     */
    val adapter = AppDetailAdapter()
    val items = mutableListOf<AppUsageInfo>()
    val selectedItems = ArrayList<AppUsageInfo>()


    /**
     * How far back the list reaches, in milliseconds before now. It starts at today: the time
     * since midnight.
     */
    var startTimeMillis = Calendar.getInstance().let {
        // Example: at 14:30 the calendar is reset to midnight and the difference is 52,200,000 ms
        // (14.5 h). The value is computed once, when the activity object is built.
        val now = it.timeInMillis
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
        it.set(Calendar.MILLISECOND, 0)
        now - it.timeInMillis
    }
    fun loadData() {
        isLoading = true
        // Mode 0 loads through RecentAppsLoader and mode 1 through UsageStatsLoader. Any other
        // loadMode starts no loader, although isLoading has already been set.
        when (loadMode) {
            0 -> {


                mViewModel.viewModelScope.launch(Dispatchers.IO) {
                    RecentAppsLoader(this@AppDetailsAc, startTimeMillis, mViewModel).load()
                }


            }
            1 -> {


                mViewModel.viewModelScope.launch(Dispatchers.IO) {
                    UsageStatsLoader(this@AppDetailsAc, startTimeMillis, mViewModel).load()
                }


            }
        }
    }
}
