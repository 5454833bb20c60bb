package pro.clean.greatful.cleaner.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lorlebex.wifisdk.wifiscan.WifiItem

/**
 * loading starts true. wifiItem and loading are var, so an entry can change without being rebuilt.
 * The row binding (Java) reads the three as fields.
 */
data class WifiNetworkInfo(
    @JvmField val name: String,
    @JvmField var wifiItem: WifiItem,
    @JvmField var loading: Boolean = true,
    val dataType : Int  = 0
) : MultiItemEntity {
    override val itemType: Int
        get() = dataType
}
