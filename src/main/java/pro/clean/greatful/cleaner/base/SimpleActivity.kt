/*
 * Base activity that creates the view model and binds it to the layout in a fixed order in
 * onCreate. It finds VM's class from the subclass's generic superclass and gets the instance from
 * ViewModelProvider with AppViewModelFactory. The subclass then fills in bindingConfig through
 * setupBindingConfig, and the layout is set, bound to the view model and any extra params. The
 * view model then observes the lifecycle. onViewReady and then initData run last, and onDestroy
 * unbinds the layout.
 */
package pro.clean.greatful.cleaner.base

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui2.AppViewModelFactory
import java.lang.reflect.ParameterizedType
import ads.manager.Logger2
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

abstract class SimpleActivity<VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mViewModel : VM
    lateinit var mDatabind : ViewDataBinding

    abstract fun setupBindingConfig(savedInstanceState: Bundle?)
    abstract val bindingConfig: DataBindingConfig

    open fun onViewReady(){

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = AppViewModelFactory.instance
        var model: VM? = null
        if (factory!=null){
            // Needs the concrete activity to extend its base with VM as the first type argument;
            // for example class X : BaseActivity<XViewModel>() yields XViewModel here.
            val tClass =
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>

            model = ViewModelProvider(this,factory).get(tClass)

        }
        // With no factory, model stays null and this throws NullPointerException.
        mViewModel = model!!

        // Must come before bindingConfig is read, because subclasses assign their lateinit config
        // only inside this call.
        setupBindingConfig(savedInstanceState)
        val dataBindingConfig = bindingConfig
        val inflate = DataBindingUtil.setContentView<ViewDataBinding>(this, dataBindingConfig.layout)
        // With a lifecycle owner set, LiveData used in the layout updates the views while the
        // activity is active.
        inflate?.lifecycleOwner = this

        inflate?.setVariable(dataBindingConfig.vmVariableId, mViewModel)

        //other  bindingParams
        val bindingParams = dataBindingConfig.bindingParams
        bindingParams?.let {
            // Each extra variable added through withParam is bound by its id after the view model.
            for (i in 0 until it.size()){
                val variableId = it.keyAt(i)
                val any =it.valueAt(i)
                inflate?.setVariable(variableId,any)

            }

        }

        // The view model receives this activity's lifecycle events from here on.
        lifecycle.addObserver(mViewModel)
        if (inflate != null)
            mDatabind = inflate
        // Logs whether the code runs in the main process, which is the case when the process name
        // equals the package name.
        Logger2.log(this,"initData--simple" + (packageName == getCurrentProcessName(this)))
        onViewReady()
        initData()
    }

    private fun getCurrentProcessName(context: Context): String? {
        var processName: String? = null //进程名
        // Below Android 9 Application.getProcessName does not exist, so the pid is matched against
        // the running processes; the result stays null if none matches.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) //Android9.0以下遍历运行中的进程
        {
            val pid = Process.myPid() //进程ID
            val manager =
                context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val infos: List<RunningAppProcessInfo?>? = manager.runningAppProcesses
            if (infos != null) {
                for (info in infos) {
                    if (null == info) {
                        continue
                    }
                    if (info.pid == pid) {
                        processName = info.processName
                        break
                    }
                }
            }
        } else //Android9.0以上
        {
            processName = Application.getProcessName()
        }

        return processName
    }



    abstract fun initData()

    final override fun onDestroy() {
        super.onDestroy()
        // mDatabind is a lateinit set only when inflation returned a binding, so this line relies
        // on that having happened.
        mDatabind.unbind()
    }
}
