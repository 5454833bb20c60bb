/*
 * Registers big_file_item and big_file_group_item for item types 0 and 1. In convert, only items
 * whose dataType is 0 get their DocumentInfo bound, and all other rows are left as inflated. Taps
 * on check_view and lay1 reach the child-click listener.
 */
package pro.clean.greatful.cleaner.ui.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import app.binding2.DocumentCheckBinding

class BigFileAdapter :
    BaseMultiItemQuickAdapter<DocumentInfo, BaseDataBindingHolder<ViewDataBinding>>(null) {
    init {
        addItemType(0, R.layout.big_file_item)
        addItemType(1, R.layout.big_file_group_item)
        addChildClickViewIds(R.id.check_view)
        addChildClickViewIds(R.id.lay1)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: DocumentInfo) {
        val binding = holder.dataBinding
        when (item.dataType) {
            0 -> {
                // The smart cast throws a ClassCastException if this row's binding is not a
                // DocumentCheckBinding.
                binding as DocumentCheckBinding
                binding.setDocumentInfo(item)
            }

            else -> {}
        }
    }
}
