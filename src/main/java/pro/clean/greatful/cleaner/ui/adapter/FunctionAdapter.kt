/*
 * Mixes function rows with card rows in one list. Types 0 and 1 bind the FunctionInfo itself.
 * Types 2 and 3 instead read its configMob and pass it to a card binding, together with
 * AdScene.FUNCTION_LIST and an AdSize2 constant. Card rows therefore depend on configMob being set
 * on those items.
 */
package pro.clean.greatful.cleaner.ui.adapter

import scene.AdScene
import ads.manager.AdSize2
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.FunctionInfo
import app.binding2.CardBinding
import app.binding2.FunctionItemBinding
import app.binding2.ItemCardBinding
class FunctionAdapter :
    BaseMultiItemQuickAdapter<FunctionInfo, BaseDataBindingHolder<ViewDataBinding>>(null) {
    init {
        addItemType(0, R.layout.function_item)
        addItemType(1, R.layout.function_group_item)
        addItemType(2, R.layout.function_native_item)
        addItemType(3, R.layout.function_complete_native_item)
        // Icon taps reach the child-click listener in every row type whose layout has a view with
        // that id.
        addChildClickViewIds(R.id.icon)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: FunctionInfo) {
        val functionInfo = item
        when (functionInfo.dataType) {
            0 -> {
                val binding = holder.dataBinding as FunctionItemBinding?
                binding!!.setFunctionInfo(functionInfo)
            }

            // The cast requires the group layout's binding to be a FunctionItemBinding, as for
            // type 0.
            1 -> {
                val binding = holder.dataBinding as FunctionItemBinding?
                binding!!.setFunctionInfo(functionInfo)
            }

            2 -> {
                // configMob is handed to the binding as is, and no null check is made here.
                val config = functionInfo.configMob
                val binding = holder.dataBinding as ItemCardBinding?
                binding!!.setConfig(AdScene.FUNCTION_LIST)
                binding.setSettings(config)
                binding.setItem(AdSize2.Min)
            }

            // This works like type 2 but uses CardBinding, with its own setter names and the
            // Min_twe size.
            3 -> {
                val config = functionInfo.configMob
                val binding = holder.dataBinding as CardBinding?
                binding!!.setCardItem(AdScene.FUNCTION_LIST)
                binding.setCardInfo(config)
                binding.setThumbnail(AdSize2.Min_twe)
            }

            else -> {}
        }
    }
}
