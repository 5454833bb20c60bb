/*
 * Rebuilds a BatteryInfo from a Parcel by reading eight fields in a fixed order, which must match
 * the order they were written in; newArray returns an array of the given size filled with nulls.
 */
package app.battery.parcel

import android.os.Parcel
import android.os.Parcelable
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo

class BatteryInfoCreator : Parcelable.Creator<BatteryInfo> {
    override fun createFromParcel(parcel: Parcel): BatteryInfo {
        return BatteryInfo(
            isCharging = (parcel.readByte()) != 0.toByte(),
            healthStatus = parcel.readString(),
            currentBattery = parcel.readDouble(),
            powerPercentage = parcel.readInt(),
            capacity = parcel.readInt(),
            realCapacity = parcel.readInt(),
            type = parcel.readString(),
            voltage = parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<BatteryInfo?> {
        return arrayOfNulls(size)
    }
}
