/*
 * Sets up ad screens that get their ViewModel and binding from this base. onCreate resolves the
 * ViewModel from the first type argument, inflates and binds the layout from bindingConfig, then
 * calls onReady before initView. It then runs the notification prompt inline.
 * NotificationManager.areNotificationsEnabled decides the prompt, and the result is written to
 * mViewModel.helper.notificationAllow. When notifications are off, a PromptDialog whose confirm
 * launches requestNotifyPermission is shown. How often the prompt appears is limited by the
 * showNumber counter kept on BaseAppCompatActivity, checked against a remote rate.
 */
package pro.clean.greatful.cleaner.base

import android.app.NotificationManager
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
import pro.clean.greatful.cleaner.app.MyApp
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * 包含ViewModel的Activity基类
 */
abstract class SimpleBindAdActivity<VM : BaseViewModel, V : ViewDataBinding> : BaseAppAdCompatActivity() {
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
            val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
            // The cast works only if the concrete class extends this class directly with concrete
            // type arguments.
            ViewModelProvider(this, factory).get(genericSuperclass.actualTypeArguments[0] as Class<VM>)
        } else {
            null
        }
        // Throws if AppViewModelFactory.instance is null at creation time.
        mViewModel = model!!
        initParams(savedInstanceState)//参数初始化
        val dataBindingConfig = bindingConfig
        mDatabind = DataBindingUtil.setContentView(this, dataBindingConfig.layout)
        // A lifecycle owner is needed for LiveData in the layout to push updates into the views.
        mDatabind.setLifecycleOwner(this)
        mDatabind.setVariable(dataBindingConfig.vmVariableId, mViewModel)
        val bindingParams = dataBindingConfig.bindingParams
        if (bindingParams != null) {
            for (i in DEFAULT_VALUE until bindingParams.size()) {
                mDatabind.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }
        // From here the ViewModel receives this activity's lifecycle events.
        lifecycle.addObserver(mViewModel)

        // The hook order here is reversed from the non-ad base: onReady runs before initView.
        onReady()

        //页面数据初始化方法
        initView()


        // Registered during onCreate, as launchers must be, but after both hooks, so neither hook
        // can use requestNotifyPermission.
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
        var showNtCount = (RemoteConfig.getInstance()
            .getLong("app_push_notify_rate").toInt())
        // With showNtCount 2, showNumber 0 passes by the first test, 1 gives 0 % 2 and passes, 2
        // gives 1 and fails, and 3 passes again. A rate of 0 or less passes only at 0.
        if (BaseAppCompatActivity.showNumber == 0 || (showNtCount > 0 && (BaseAppCompatActivity.showNumber - 1) % showNtCount == 0)) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            Logger2.log(this, "requestNotificationAccess---" + manager.areNotificationsEnabled())
            if (manager.areNotificationsEnabled()) {
                mViewModel.helper.notificationAllow.value = true
            } else {
                mViewModel.helper.notificationAllow.value = false

                // Set as soon as the prompt is about to appear, before the user answers. The
                // denial callback sets it again.
                MyApp.initialized2 = true

                // The dialog is built once per activity instance and reused if this path runs
                // again.
                if (notifyDialog == null) {
                    notifyDialog = PromptDialog(0, this, object : DialogCallback {
                        override fun onShow() {}

                        override fun onCancel() {
                            d.t("noti_popup_cancel")
                        }

                        override fun onConfirm() {
                            d.t("noti_popup_confirm")
                            askNotificationPermission(
                                this@SimpleBindAdActivity,
                                requestNotifyPermission
                            )
                        }
                    })
                }
                d.t("noti_popup_show")
                notifyDialog?.show();
            }
        }
        // This counter is read from BaseAppCompatActivity and raised on every creation of this
        // class, whether or not the prompt showed.
        BaseAppCompatActivity.showNumber += 1
    }

    lateinit var requestNotifyPermission: ActivityResultLauncher<String>

    private var notifyDialog: PromptDialog? = null

    protected open fun onReady() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding's hold on the views and on the bound variables.
        mDatabind.unbind()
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
