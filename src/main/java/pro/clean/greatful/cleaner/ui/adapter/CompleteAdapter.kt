/*
 * Binds each FunctionInfo into function_group_item rows through FunctionItemBinding and routes
 * taps on the icon view to the child-click listener.
 */
package pro.clean.greatful.cleaner.ui.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.FunctionInfo
import app.binding2.FunctionItemBinding

class CompleteAdapter :
    BaseQuickAdapter<FunctionInfo, BaseDataBindingHolder<ViewDataBinding>>(R.layout.function_group_item) {
    init {
        addChildClickViewIds(R.id.icon)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: FunctionInfo) {
        val binding = holder.dataBinding as FunctionItemBinding?
        val functionInfo = item
        // The !! makes a row without a data binding throw.
        binding!!.setFunctionInfo(functionInfo)
    }

}
