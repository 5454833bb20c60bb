package pro.clean.greatful.cleaner.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lorlebex.wifisdk.wifiscan.WifiItem

/**
 * loading starts true. wifiItem and loading are var, so an entry can change without being rebuilt.
 */
data class WifiNetworkInfo(
    val name: String,
    var wifiItem: WifiItem,
    var loading: Boolean = true,
    val dataType : Int  = 0
) : MultiItemEntity {
    override fun getItemType(): Int {
        return dataType
    }
}
