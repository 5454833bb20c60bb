package pro.clean.greatful.cleaner.ui.battery

import observable.ObservableField2
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class BatteryViewModel : BaseViewModel() {
    val isPluggedIn = ObservableField2(false)
    val isHealthGood = ObservableField2(false)
    val remainingTimeText = ObservableField2("")
    val temperature = ObservableField2(0.0)
    val voltage = ObservableField2(0.0)
    val batteryLevel = ObservableField2(0f)
    val chargeStatus = ObservableField2(0)
    val temperatureWarning = ObservableField2(0f)
    /**
     * tempThreshold and temperatureLimit both start at 30.
     */
    val tempThreshold = ObservableField2(30f) // 初始值为30
    val temperatureLimit = ObservableField2(30f)
    val powerLevel = ObservableField2(0f)
    /**
     * Holds a default BatteryInfo until BatteryAc.onReady replaces it.
     */
    val batteryInfo = ObservableField2(BatteryInfo())
    val pluggedType = ObservableField2(0)

}
