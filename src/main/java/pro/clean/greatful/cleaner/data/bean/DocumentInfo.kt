/*
 * Carries one document's metadata as a mutable list row that can also be passed between Android
 * components as a Parcelable. writeToParcel writes all eleven fields in a fixed order, and the
 * DocumentInfoCreator held in CREATOR rebuilds instances from a parcel, so it has to read them
 * back in that same order.
 */
package pro.clean.greatful.cleaner.data.bean

import android.os.Parcel
import android.os.Parcelable
import clean.document.DocumentInfoCreator
import com.chad.library.adapter.base.entity.MultiItemEntity

data class DocumentInfo(
    @JvmField var id: Int = 0,        // 文档ID
    @JvmField var title: String? = null,  // 标题
    @JvmField var shaA: String? = null,
    @JvmField var type: String? = null,   // 文件类型
    @JvmField var size: Long = 0,         // 文件大小
    @JvmField var name: String? = null,   // 文件名
    @JvmField var path: String? = null,   // 文件路径
    @JvmField var isCheck: Boolean = false,
    @JvmField var isLoading: Boolean = false,
    @JvmField var time: Long = 0,
    @JvmField var dataType: Int = 0
) : MultiItemEntity, Parcelable {
    override val itemType: Int
        get() = dataType

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each boolean goes out as one byte, 1 for true and 0 for false, and the nullable strings are
     * written with writeString, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.shaA)
        parcel.writeString(this.type)
        parcel.writeLong(this.size)
        parcel.writeString(this.name)
        parcel.writeString(this.path)
        parcel.writeByte(if (this.isCheck) 1.toByte() else 0.toByte())
        parcel.writeByte(if (this.isLoading) 1.toByte() else 0.toByte())
        parcel.writeLong(this.time)
        parcel.writeInt(this.dataType)
    }

    companion object {
        @JvmField
        val CREATOR = DocumentInfoCreator()

    }

}
