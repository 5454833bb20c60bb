/*
 * Lays out CleanFileTrashInfo lists with three layouts, registered for types 0, 1 and 2. convert
 * chooses a binding by the item's dataType: types 0 and 1 each bind the trash info through their
 * own binding class. Type 2 only casts to SimpleContainerBinding and binds nothing, and any other
 * value does nothing.
 */
package pro.clean.greatful.cleaner.ui.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo
import app.binding2.CleanFileTrashBaseBinding
import app.binding2.CleanTrashBinding
import app.binding2.SimpleContainerBinding

class CleanFileAdapter :
    BaseMultiItemQuickAdapter<CleanFileTrashInfo, BaseDataBindingHolder<ViewDataBinding>>(null) {
    init {
        addItemType(0, R.layout.clean_file_item)
        addItemType(1, R.layout.clean_file_group_item)
        addItemType(2, R.layout.group_floot_item)
        // Only check_view taps are routed to the child-click listener.
        addChildClickViewIds(R.id.check_view)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: CleanFileTrashInfo) {
        val binding = holder.dataBinding
        when (item.dataType) {
            0 -> {
                binding as CleanFileTrashBaseBinding
                binding.setTrashInfo(item)
            }

            1 -> {
                binding as CleanTrashBinding
                binding.setTrashInfo(item)
            }

            2 -> {
                // The cast still throws if the footer layout's binding is not a
                // SimpleContainerBinding, even though nothing is bound.
                binding as SimpleContainerBinding
            }

            else -> {}
        }
    }
}
