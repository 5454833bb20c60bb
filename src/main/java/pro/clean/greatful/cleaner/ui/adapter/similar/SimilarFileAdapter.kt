/*
 * Shows DocumentInfo entries as group rows (item type 0) and file rows (item type 1), and convert
 * binds each one by its dataType. Clicks on check_view and lay1 are passed to the owner's
 * child-click listener.
 */
package pro.clean.greatful.cleaner.ui.adapter.similar

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import app.binding2.DocumentItemBinding
import app.binding2.SimilarFileItemBinding

class SimilarFileAdapter : BaseMultiItemQuickAdapter<DocumentInfo, BaseDataBindingHolder<ViewDataBinding>>() {
    init {
        addItemType(1, R.layout.similar_file_item)
        addItemType(0, R.layout.similar_file_group_item)
        addChildClickViewIds(R.id.check_view)
        addChildClickViewIds(R.id.lay1)

    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: DocumentInfo) {
        val dataType = item.dataType
        // Both branches call setDocument, but on different binding classes. So dataType must match
        // the layout the row was inflated with, or the cast fails.
        when(dataType){
            0 -> {
                (holder.dataBinding as DocumentItemBinding).setDocument(item)
            }
            1 -> {
                (holder.dataBinding as SimilarFileItemBinding).setDocument(item)
            }
        }
    }


}
