/*
 * Fragment base that builds its DataBindingConfig in initParams(Bundle?): the layout, then the
 * subclass's initParams, then a config binding the view model to BR.vm, then onBindingReady.
 */
package pro.clean.greatful.cleaner.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel> : SimpleFragment<VM>() {
    lateinit var dataBindingConfig: DataBindingConfig
     final override val bindingConfig: DataBindingConfig
        get() =  dataBindingConfig

    override fun initView() {

    }

    override fun initParams(savedInstanceState: Bundle?) {
        val layoutId = getLayoutId()
        // Runs before the config exists, so setBindingVariable belongs in onBindingReady, not
        // here.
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
