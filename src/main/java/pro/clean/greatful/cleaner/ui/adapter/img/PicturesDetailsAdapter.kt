/*
 * Lists DocumentInfo rows in two layouts, item types 0 and 1, and binds each row in convert
 * through the binding class that matches its dataType. Taps on check_view, img1 and delete_txt
 * inside a row go to the adapter's child-click listener, which the owner supplies.
 */
package pro.clean.greatful.cleaner.ui.adapter.img

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import app.binding2.DocumentBinding
import app.binding2.DocumentThumbBinding

class PicturesDetailsAdapter : BaseMultiItemQuickAdapter<DocumentInfo, BaseDataBindingHolder<ViewDataBinding>>() {
    init {
        addItemType(0, R.layout.prictures_details_data_item)
        addItemType(1, R.layout.prictures_details_item)
        addChildClickViewIds(R.id.check_view)
        addChildClickViewIds(R.id.img1)
        addChildClickViewIds(R.id.delete_txt)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: DocumentInfo) {
        val dataType = item.dataType
        // A dataType other than 0 or 1 matches no branch, so that row's binding gets no data. Each
        // cast needs the inflated layout to match the dataType.
        when(dataType){
            0 -> {
                (holder.dataBinding as DocumentThumbBinding).setDocumentInfo(item)
            }
            1 -> {
                (holder.dataBinding as DocumentBinding).setDocumentInfo(item)
            }
        }

    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: DocumentInfo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }
}
