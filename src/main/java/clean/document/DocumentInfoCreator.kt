/*
 * Rebuilds DocumentInfo objects from a Parcel for Android's Parcelable machinery, and allocates
 * empty arrays of them.
 */
package clean.document

import android.os.Parcel
import android.os.Parcelable
import pro.clean.greatful.cleaner.data.bean.DocumentInfo

class DocumentInfoCreator : Parcelable.Creator<DocumentInfo> {
    override fun createFromParcel(parcel: Parcel): DocumentInfo {
        // Reads in a fixed order: int, three strings, long, two strings, two bytes as booleans
        // where any nonzero byte is true, long, int; the writer must use the same order or every
        // later field shifts.
        return DocumentInfo(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readLong(),
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<DocumentInfo?> {
        return arrayOfNulls(size)
    }
}
