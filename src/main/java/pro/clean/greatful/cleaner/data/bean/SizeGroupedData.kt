/*
 * Groups entries under a title as one list row, with up to four nullable preview paths, the
 * untyped entry list and a total.
 */
package pro.clean.greatful.cleaner.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SizeGroupedData(
    @JvmField val title: String,
    @JvmField val firstPath : String?,
    @JvmField val twoPath : String?,
    @JvmField val threePath : String?,
    @JvmField val fourPath: String?,
    @JvmField val infos: List<*>,
    @JvmField val total: Long,
    @JvmField val dataType: Int
) : MultiItemEntity {
    override val itemType: Int
        get() = dataType
}
