package pro.clean.greatful.cleaner.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * infos is untyped, so readers must cast its elements. Any of the four path fields may be null.
 */
data class SizeGroupedData(
    val title: String,
    val firstPath : String?,
    val twoPath : String?,
    val threePath : String?,
    val fourPath: String?,
    val infos: List<*>,
    val total: Long,
    val dataType: Int
) : MultiItemEntity {
    override fun getItemType(): Int {
        return dataType
    }
}
