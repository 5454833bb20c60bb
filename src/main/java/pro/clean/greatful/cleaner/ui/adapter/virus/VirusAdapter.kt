/*
 * Binds VirusInfo rows of three kinds, each inflated from the layout registered for it in init: a
 * warning row (type 0), a file group row (type 1) and a footer (type 2). Only solve_btn is
 * registered for child clicks, so that is the only view inside a row whose taps reach the
 * child-click listener.
 */
package pro.clean.greatful.cleaner.ui.adapter.virus

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo
import app.binding2.SimpleContainerBinding
import app.binding2.VirusItemBinding
import app.binding2.VirusWarnItemBinding

class VirusAdapter : BaseMultiItemQuickAdapter<VirusInfo, BaseDataBindingHolder<ViewDataBinding>>() {
    init {
        addItemType(1, R.layout.virus_file_group_item)
        addItemType(0, R.layout.virus_warn_item)
        addItemType(2, R.layout.group_floot_item)
        addChildClickViewIds(R.id.solve_btn)


    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: VirusInfo) {
        val dataType = item.dataType
        // Each cast needs the row's layout, picked by item type, to match its dataType. A dataType
        // outside 0 to 2 binds nothing.
        when (dataType) {
            0 -> {
                (holder.dataBinding as VirusWarnItemBinding).setVirusInfo(item)
            }
            1 -> {
                (holder.dataBinding as VirusItemBinding).setVirus(item)
            }
            2 -> {
                // The footer layout binds no data.
                holder.dataBinding as SimpleContainerBinding
            }
        }

    }


}
