/*
 * Same onCreate sequence as SimpleActivity, built on BaseAppAdCompatActivity: the view model comes
 * from AppViewModelFactory using the first generic type argument. The subclass config is set up
 * next, and the layout is bound to the view model and extra params. The view model then observes
 * the lifecycle, and onViewReady and initData run in that order.
 */
package pro.clean.greatful.cleaner.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui2.AppViewModelFactory
import java.lang.reflect.ParameterizedType
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

abstract class SimpleAdActivity<VM : BaseViewModel> : BaseAppAdCompatActivity() {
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
            // Requires the concrete activity to pass VM as the first type argument of its direct
            // superclass.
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
        inflate?.lifecycleOwner = this

        inflate?.setVariable(dataBindingConfig.vmVariableId, mViewModel)

        //other  bindingParams
        val bindingParams = dataBindingConfig.bindingParams
        bindingParams?.let {
            for (i in 0 until it.size()){
                val variableId = it.keyAt(i)
                val any =it.valueAt(i)
                inflate?.setVariable(variableId,any)

            }

        }

        lifecycle.addObserver(mViewModel)
        if (inflate != null)
            mDatabind = inflate
        onViewReady()
        initData()
    }

    abstract fun initData()

    /**
     * Open here, unlike in SimpleActivity, so subclasses can extend teardown but should still call
     * super so the binding is unbound.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabind.unbind()
    }
}
