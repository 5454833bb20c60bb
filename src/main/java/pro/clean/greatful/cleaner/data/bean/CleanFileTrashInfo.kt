/*
 * Describes one cleanable file entry as a list row that starts checked; only isChecked, type and
 * isLoading can change later, and dataType selects the row layout.
 */
package pro.clean.greatful.cleaner.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CleanFileTrashInfo(
    val path: String = "",
    val fileType: Int = 0,
    val name: String = "",
    var isChecked: Boolean = true,
    var type: Int = 0,
    val typeStr: String = "",
    val size: Long = 0,
    val pkgName: String = "",
    val sizeTxt: Long = 0,
    val dataType :Int = 0,
    var isLoading: Boolean = false
) : MultiItemEntity {
    override val itemType: Int
        get() = dataType
}
