/*
 * Holds one battery status snapshot (charging flag, health, level, capacities, type and voltage)
 * and passes it between Android components as a Parcelable. The order in which it writes fields
 * must match the order in which BatteryInfoCreator reads them.
 */
package pro.clean.greatful.cleaner.data.bean.battery

import android.os.Parcel
import android.os.Parcelable
import app.battery.parcel.BatteryInfoCreator

data class BatteryInfo(
    val isCharging: Boolean,
    val healthStatus: String?,
    val currentBattery: Double, //当前电池百分比
    val powerPercentage: Int,  //当前剩余电量
    val capacity: Int,  //电池总容量
    val realCapacity: Int,//真实电池容量
    val type: String?,
    val voltage: Int    //电压
) : Parcelable {
    /**
     * Gives an empty snapshot where every number is zero and type is UnKnow.
     */
    constructor() : this(
        isCharging = false,
        healthStatus = "",
        currentBattery = 0.0,
        powerPercentage = 0,
        capacity = 0,
        realCapacity = 0,
        type = "UnKnow",
        voltage = 0
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, the order BatteryInfoCreator reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as a byte, 1 when charging and 0 otherwise, so the reader must read
        // a byte at this position.
        dest.writeByte(if (isCharging) 1 else 0)
        dest.writeString(healthStatus)
        dest.writeDouble(currentBattery)
        dest.writeInt(powerPercentage)
        dest.writeInt(capacity)
        dest.writeInt(realCapacity)
        dest.writeString(type)
        dest.writeInt(voltage)
    }

    companion object {
        @JvmField
        val CREATOR = BatteryInfoCreator()
    }
}
