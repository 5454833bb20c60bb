package similarimage

import java.text.DecimalFormat
import java.util.Locale

/** The MediaStore columns the similar scan reads, and what it counts as a photo on disk. */
object MediaQuery {

    @JvmField
    val projection = arrayOf(
        "_data", "_display_name", "_size", "mime_type", "date_added", "date_modified", "datetaken",
        "bucket_display_name", "bucket_id", "_id"
    )

    /** Two decimals for sizes in MB and GB, e.g. 1.5 MB. */
    @JvmField
    val sizeFormat = DecimalFormat("0.00")

    private val imageTypes = setOf("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif")

    /** Whether path names a picture, by its extension in any letter case. */
    @JvmStatic
    fun isMediaFile(path: String): Boolean =
        path.substringAfterLast('.', "").lowercase(Locale.ROOT) in imageTypes
}
