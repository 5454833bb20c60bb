/*
 * Binds each wifi SDK DeviceInfo to the single wifi_device_item layout. convert only passes the
 * item to setDeviceInfo, so what appears on screen depends on that layout.
 */
package pro.clean.greatful.cleaner.ui.adapter.wifi

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lorlebex.wifisdk.deviceinfo.DeviceInfo
import pro.clean.greatful.cleaner.R
import app.binding2.DeviceInfoBinding

class WifiDeviceAdapter : BaseQuickAdapter<DeviceInfo, BaseDataBindingHolder<ViewDataBinding>>(R.layout.wifi_device_item) {
    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: DeviceInfo) {
        (holder.dataBinding as DeviceInfoBinding).setDeviceInfo(item)
    }
}
