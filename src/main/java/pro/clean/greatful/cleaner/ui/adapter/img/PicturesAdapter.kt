/*
 * Shows SizeGroupedData rows in two layouts, registered as item types 0 and 1 in init, and binds
 * each row in convert by its dataType. Clicks on stop_btn inside a row go to the child-click
 * listener that the owner sets.
 */
package pro.clean.greatful.cleaner.ui.adapter.img

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.SizeGroupedData
import app.binding2.BaseSizeGroupedBinding
import app.binding2.GroupItemBinding

class PicturesAdapter : BaseMultiItemQuickAdapter<SizeGroupedData, BaseDataBindingHolder<ViewDataBinding>>() {
    init {
        addItemType(0, R.layout.prictures_time_item)
        addItemType(1, R.layout.prictures_scale_item)
        addChildClickViewIds(R.id.stop_btn)

    }

    /**
     * Any dataType other than 0 takes the else branch. The row's layout, chosen by item type, must
     * therefore give a BaseSizeGroupedBinding, or the cast throws ClassCastException.
     */
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: SizeGroupedData) {
        if(item.dataType == 0){
            (holder.dataBinding as GroupItemBinding).setGroup(item)
        }else{
            (holder.dataBinding as BaseSizeGroupedBinding).setData(item)
        }

    }
}
