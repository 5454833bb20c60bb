/*
 * Typed-binding ad activity base: initParams(Bundle?) gets the layout, runs the subclass's
 * initParams, builds a config binding the view model to BR.vm and calls onBindingReady, where
 * setBindingVariable can add more variables.
 */
package pro.clean.greatful.cleaner.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

abstract class BaseBindAdActivity<VM : BaseViewModel, V : ViewDataBinding> : SimpleBindAdActivity<VM, V>() {
    lateinit var dataBindingConfig: DataBindingConfig
    final override val bindingConfig: DataBindingConfig
        get() = dataBindingConfig

    override fun initView() {

    }

    final override fun initParams(savedInstanceState: Bundle?) {
        val layoutId = getLayoutId()
        // setBindingVariable cannot be used inside this call, since dataBindingConfig is still
        // uninitialized.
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
