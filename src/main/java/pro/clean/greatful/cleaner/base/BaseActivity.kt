/*
 * Base for data-binding activities that builds the DataBindingConfig SimpleActivity reads during
 * onCreate. setupBindingConfig gets the layout, runs initParams, creates a config that binds the
 * view model to BR.vm, then calls onBindingReady, where setBindingVariable can add more variables.
 */
package pro.clean.greatful.cleaner.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel> : SimpleActivity<VM>() {
    lateinit var dataBindingConfig: DataBindingConfig
    final override val bindingConfig: DataBindingConfig
        get() = dataBindingConfig

    final override fun initData() {}
    final override fun setupBindingConfig(savedInstanceState: Bundle?) {
        val layoutId = getLayoutId()
        // Runs before the config exists, so calling setBindingVariable here would read an
        // uninitialized lateinit.
        initParams()
        dataBindingConfig = DataBindingConfig(layoutId, BR.vm, null)
        onBindingReady()
    }

    fun setBindingVariable(variableId : Int,obj : Any){
        dataBindingConfig = dataBindingConfig.withParam(variableId,obj)
    }

    open fun onBindingReady(){

    }
    @LayoutRes
    abstract fun getLayoutId(): Int


    abstract fun initParams()
}
