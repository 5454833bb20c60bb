/*
 * Base for activities with a typed binding V; initParams(Bundle?) gets the layout, runs the
 * no-argument initParams, builds a config binding the view model to BR.vm, then calls
 * onBindingReady.
 */
package pro.clean.greatful.cleaner.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

abstract class BaseBindActivity<VM : BaseViewModel, V : ViewDataBinding> : SimpleBindActivity<VM, V>() {
    lateinit var dataBindingConfig: DataBindingConfig
    final override val bindingConfig: DataBindingConfig
        get() = dataBindingConfig

    override fun initView() {

    }

    /**
     * Not final, unlike the other bases, so an override replaces this setup and must assign
     * dataBindingConfig itself before bindingConfig is read.
     */
    override fun initParams(savedInstanceState: Bundle?) {
        val layoutId = getLayoutId()
        initParams()
        dataBindingConfig = DataBindingConfig(layoutId, BR.vm, null)
        onBindingReady()
    }

    open fun onBindingReady(){}

    /**
     * activity的布局文件
     */
    @LayoutRes
    abstract fun getLayoutId(): Int


    abstract fun initParams()

}
