/*
 * Sets up fragments that get their ViewModel and an untyped ViewDataBinding from this base.
 * onCreateView resolves the ViewModel from the single type argument, inflates and binds the layout
 * from bindingConfig, and returns its root. onDestroyView unbinds it. The hooks onReady and
 * initView run from onStart, so they fire on every start rather than once per view.
 */
package pro.clean.greatful.cleaner.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui2.AppViewModelFactory
import java.lang.reflect.ParameterizedType
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

/**
 * 包含ViewModel的Fragment基类
 */
abstract class SimpleFragment<VM : BaseViewModel> : Fragment() {
    lateinit var mDatabind: ViewDataBinding
    lateinit var mViewModel: VM
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModel的类型取自子类声明的第一个泛型参数
        val factory = AppViewModelFactory.instance
        val model = if (factory != null) {
            val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
            // The cast needs the concrete fragment to extend this class directly with a concrete
            // ViewModel type.
            ViewModelProvider(this, factory).get(genericSuperclass.actualTypeArguments[0] as Class<VM>)
        } else {
            null
        }
        // Throws if AppViewModelFactory.instance is null when the view is created.
        mViewModel = model!!
        initParams(savedInstanceState)//参数初始化
        val dataBindingConfig = bindingConfig
        mDatabind = DataBindingUtil.inflate(inflater, dataBindingConfig.layout, container, false)
        // Binding observers follow the fragment's own lifecycle, not the view's.
        mDatabind.setLifecycleOwner(this)
        mDatabind.setVariable(dataBindingConfig.vmVariableId, mViewModel)
        val bindingParams = dataBindingConfig.bindingParams
        if (bindingParams != null) {
            for (i in 0 until bindingParams.size()) {
                mDatabind.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }

        return mDatabind.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDatabind.unbind()
    }

    override fun onStart() {
        super.onStart()
        // Returning from the home screen or the back stack calls onStart again, so both hooks
        // rerun on the same view.
        onReady()
        initView()
    }

    /**
     * 返回DataBinding的配置
     * @return 返回DataBinding的配置
     */
    abstract val bindingConfig: DataBindingConfig

    protected abstract fun initParams(bundle: Bundle?)
    protected abstract fun initView()
    open fun onReady() {}
}
