/*
 * Wraps one scan-list row, and itemType returns dataType so the multi-type adapter picks the row
 * layout from it.
 */
package pro.clean.greatful.cleaner.data.bean.virus

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lorlebex.sdk.data.AppInfo

data class VirusInfo(val typeStr: String = "", val appInfo: AppInfo? = null, var isApp:Boolean = false, val dataType:Int = 0): MultiItemEntity {
    override val itemType: Int
        get() = dataType
}
