package pro.clean.greatful.cleaner.ui.battery

import scene.AdScene
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import adunit.AdUnit
import app.dialog.ChoiceDialog
import app.usage.AppDetailsClickListener
import app.usage.AppDetailsTabListener
import com.bumptech.glide.g_2
import ads.interstitial.InterstitialManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.app.MyApp
import pro.clean.greatful.cleaner.base.BaseAdActivity
import pro.clean.greatful.cleaner.ui.adapter.AppDetailAdapter

class AppDetailsAc : BaseAdActivity<AppDetailsViewModel>() {

    override val pageType: AdScene get() = AdScene.APP_DETAILS
    override val adUnitType: AdUnit get() = AdUnit.INT_APP_DETAILS_INFO

    override fun onPermissionDenied() {
        MyApp.initialized2 = true
        // requestPermissionLauncher must already be assigned in onViewReady, or this lateinit
        // access throws.
        InterstitialManager.openUsageAccessSettings(this, requestPermissionLauncher) }
    private var adHelper: ChoiceDialog? = null

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Intent>
    private var tempMode = 0
    override fun initData() {
        viewModel.permissionEvent.observe(this) {
        }


    }

    private var loadMode = 0
    override fun onViewReady() {
        isReady = true
        // Calendar.MONTH is zero-based, hence the +1. Values are not zero-padded, so January 5
        // shows as 1/5.
        val scale = Calendar.getInstance()
        val year = scale[Calendar.YEAR]
        val month = scale[Calendar.MONTH] + 1
        val day = scale[Calendar.DAY_OF_MONTH]
        viewModel.todayText.set(getString(R.string.today_txt, "($year/$month/$day)"))

        // The Activity Result API requires registration before the activity is started. Later
        // registration throws IllegalStateException.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }

        adapter.setOnItemChildClickListener { _, _, _ ->
        }

        val context: Context = applicationContext
        // Data loads only when this check passes. Otherwise the permissions dialog is shown and
        // nothing loads here.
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
        setBindingVariable(BR.click, AppDetailsClickListener(this))
        setBindingVariable(BR.adapter,adapter)
        setBindingVariable(BR.tabLayoutClickListener, AppDetailsTabListener(this))
    }
    /**
     * Initialized at construction, so it exists before onBindingReady and onViewReady run despite
     * being declared below them.
     */
    private val adapter = AppDetailAdapter()
    private val items = mutableListOf<Any>()
    private val selectedItems = ArrayList<Any>()


    private var startTimeMillis = Calendar.getInstance().timeInMillis
    private fun loadData() {

        // Only modes 0 and 1 start a load. Any other value does nothing.
        when (loadMode) {
            0 -> {


                viewModel.viewModelScope.launch(Dispatchers.IO) {
                }


            }
            1 -> {


                viewModel.viewModelScope.launch(Dispatchers.IO) {
                }


            }
        }
    }
}
