/*
 * Binds each WifiNetworkInfo to one wifi_network_item row. A single layout serves every item, so
 * there are no item types, and convert just passes the item to WifiNetworkBinding.
 */
package pro.clean.greatful.cleaner.ui.adapter.wifi

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.WifiNetworkInfo
import app.binding2.WifiNetworkBinding

class WifiNetworkAdapter : BaseQuickAdapter<WifiNetworkInfo, BaseDataBindingHolder<ViewDataBinding>>(R.layout.wifi_network_item) {
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: WifiNetworkInfo) {
        (holder.dataBinding as WifiNetworkBinding).setNetworkInfo(item)

    }
}
