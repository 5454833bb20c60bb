/*
 * Sets up screens that get their ViewModel and data-binding layout from this base. onCreate runs
 * in a fixed order: it creates the ViewModel, calls initParams, sets up the binding and registers
 * the lifecycle observer. It then calls initView and onReady, registers the notification
 * permission launcher and runs the throttled notification prompt. The prompt goes through
 * showNotifyDialog, whose confirm button launches requestNotifyPermission. The launcher's result
 * is posted into mViewModel.helper.notificationAllow. onDestroy unbinds the layout and removes the
 * observer that onCreate added.
 */
package pro.clean.greatful.cleaner.base

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import scan.DialogCallback
import com.bumptech.glide.d
import config.RemoteConfig
import app.dialog.PromptDialog
import app.ui2.AppViewModelFactory
import java.lang.reflect.ParameterizedType
import ads.manager.Logger2
import ads.interstitial.InterstitialManager.Companion.askNotificationPermission
import ads.interstitial.InterstitialManager.Companion.hasNotificationPermission
import pro.clean.greatful.cleaner.app.MyApp
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * 包含ViewModel的Activity基类
 */
abstract class SimpleBindActivity<VM : BaseViewModel, V : ViewDataBinding> : BaseAppCompatActivity() {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    lateinit var mDatabind: V
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModel的类型取自子类声明的第一个泛型参数
        val factory = AppViewModelFactory.instance
        val model = if (factory != null) {
            // genericSuperclass is a ParameterizedType only when the concrete class extends this
            // class directly with real type arguments. An extra subclass level in between makes
            // this cast, or the Class<VM> cast below, fail.
            val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
            // ViewModelProvider keyed on this activity returns the same ViewModel across
            // configuration changes instead of building a new one.
            ViewModelProvider(this, factory).get(genericSuperclass.actualTypeArguments[0] as Class<VM>)
        } else {
            null
        }
        // Throws if AppViewModelFactory.instance is still null when any subclass is created.
        mViewModel = model!!
        initParams(savedInstanceState)//参数初始化
        val dataBindingConfig = bindingConfig
        mDatabind = DataBindingUtil.setContentView(this, dataBindingConfig.layout)
        // Giving the binding a lifecycle owner lets LiveData used in layout expressions update the
        // views while the activity is active.
        mDatabind.setLifecycleOwner(this)
        mDatabind.setVariable(dataBindingConfig.vmVariableId, mViewModel)
        val bindingParams = dataBindingConfig.bindingParams
        if (bindingParams != null) {
            for (i in DEFAULT_VALUE until bindingParams.size()) {
                // keyAt(i) is the binding variable id and valueAt(i) the object bound to it, set
                // after the ViewModel variable.
                mDatabind.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }
        // Added once mViewModel exists, so the ViewModel receives this activity's lifecycle
        // events; onDestroy removes it again.
        lifecycle.addObserver(mViewModel)

        //页面数据初始化方法
        initView()
        onReady()

        // The launcher is registered in onCreate, as launchers must be before the activity starts.
        // It is assigned only after initView and onReady, so neither hook may touch
        // requestNotifyPermission.
        requestNotifyPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { permissionGranted ->
            if (!permissionGranted) {
                d.t("noti_popup_not_allow")

                MyApp.initialized2 = true

                mViewModel.helper.notificationAllow.postValue(false)

            } else {
                d.t("noti_popup_allow")
                mViewModel.helper.notificationAllow.postValue(true)
            }
        }

        val notificationRate =
            RemoteConfig.getInstance()
                .getLong("app_push_notify_rate").toInt() // 请求弹窗规则
        // With a rate of 3, showNumber values 0, 1, 4, 7 and so on pass. A rate of 0 or less
        // leaves only showNumber 0.
        if (showNumber == 0 || (notificationRate > 0 && (showNumber - 1) % notificationRate == 0)) {
            // 请求权限
            Logger2.log(this, "requestNotificationAccess-----" + hasNotificationPermission(this))
            if (hasNotificationPermission(this)) {
                mViewModel.helper.notificationAllow.value = true
            } else {
                showNotifyDialog()
                mViewModel.helper.notificationAllow.value = false
            }
        }

        // Incremented on every creation, whether or not the check above passed.
        showNumber += 1

    }

    lateinit var requestNotifyPermission: ActivityResultLauncher<String>

    private var notifyDialog: PromptDialog? = null

    /**
     * The dialog is built on the first call and reused afterwards. Confirming asks for the
     * permission through the launcher registered in onCreate.
     */
    private fun showNotifyDialog() {
        if (notifyDialog == null) {
            notifyDialog = PromptDialog(0, this, object : DialogCallback {
                override fun onShow() {}

                override fun onCancel() {
                    d.t("noti_popup_cancel")
                }

                override fun onConfirm() {
                    MyApp.initialized2 = true
                    d.t("noti_popup_confirm")
                    askNotificationPermission(
                        this@SimpleBindActivity,
                        requestNotifyPermission
                    )
                }
            })
        }
        d.t("noti_popup_show")
        notifyDialog?.show();
    }

    protected open fun onReady() {
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.unbind()
        lifecycle.removeObserver(mViewModel)
    }

    /**
     * 返回DataBinding的配置
     *
     * @return 返回DataBinding的配置
     */
    abstract val bindingConfig: DataBindingConfig

    protected abstract fun initParams(bundle: Bundle?)

    protected abstract fun initView()
}
