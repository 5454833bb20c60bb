package pro.clean.greatful.cleaner.ui.battery

import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class BatteryViewModel : BaseViewModel() {
    val isPluggedIn = ObservableField(false)
    val isHealthGood = ObservableField(false)
    val remainingTimeText = ObservableField("")
    val temperature = ObservableField(0.0)
    val voltage = ObservableField(0.0)
    val batteryLevel = ObservableField(0f)
    val chargeStatus = ObservableField(0)
    val temperatureWarning = ObservableField(0f)
    /**
     * tempThreshold and temperatureLimit both start at 30.
     */
    val tempThreshold = ObservableField(30f) // 初始值为30
    val temperatureLimit = ObservableField(30f)
    val powerLevel = ObservableField(0f)
    /**
     * Holds a default BatteryInfo until BatteryAc.onReady replaces it.
     */
    val batteryInfo = ObservableField(BatteryInfo())
    val pluggedType = ObservableField(0)

}
