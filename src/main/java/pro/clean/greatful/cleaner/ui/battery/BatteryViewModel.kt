/*
 * Holds the battery screen's observable values, which the layout and the battery activity read and
 * update. Most readings start at zero or false until the first update arrives.
 */
package pro.clean.greatful.cleaner.ui.battery

import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class BatteryViewModel : BaseViewModel() {
    val isPluggedIn = ObservableField(false)
    val isHealthGood = ObservableField(false)
    val remainingTimeText = ObservableField("")
    val current = ObservableField(0.0)
    val averageCurrent = ObservableField(0.0)
    val maxCurrent = ObservableField(0f)
    val chargeStatus = ObservableField(0)
    val temperatureWarning = ObservableField(0f)
    /**
     * temperature and temperatureLimit both start at 30.
     */
    val temperature = ObservableField(30f) // 初始值为30
    val temperatureLimit = ObservableField(30f)
    val averageTemperature = ObservableField(0f)
    /**
     * Starts as a default BatteryInfo, so get() is not null before onReady sets the real one.
     */
    val batteryInfo = ObservableField(BatteryInfo())
    val pluggedType = ObservableField(0)

}
