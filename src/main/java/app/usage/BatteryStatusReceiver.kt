package app.usage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import ads.manager.Logger2
import com.bumptech.glide.f
import kotlin.math.abs
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo
import pro.clean.greatful.cleaner.ui.battery.BatteryAc

class BatteryStatusReceiver(
    val item: BatteryAc,
    val batteryData: BatteryInfo
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // FULL counts as charging, so a plugged-in, full battery stays in the charging state.
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL
            // ACTION_BATTERY_CHANGED also fires on level changes, so the work below runs only when
            // the charging state flips.
            if (item.isCharging != isCharging) {
                Logger2.log(item, "batteryStatusReceiver-----" + item.isCharging)
                item.isCharging = isCharging
                item.mViewModel.isPluggedIn.set(isCharging)
                // The reading is in microamperes, so current is in mA: mAh over mA gives hours,
                // times 3600 gives seconds. With no current there is no estimate.
                val current = f.i(item) / 1000.0    // 电流
                if (current == 0.0) return
                if (isCharging) {
                    // Charging estimates time to fill from (realCapacity - capacity): 1_500 mAh
                    // at 1_000 mA is 5_400 s, shown as 1 h 30 min.
                    val time = (batteryData.realCapacity - batteryData.capacity) / abs(current) * 3600
                    item.mViewModel.remainingTimeText.set(
                        item.getString(R.string.hour_or_min_txt,  (time / 3600.00).toInt(), (time % 3600.00 / 60).toInt())

                    )
                } else {
                    // Discharging estimates time left from capacity alone. abs() makes the sign of
                    // the reading irrelevant.
                    val time = batteryData.capacity / abs(current) * 3600
                    item.mViewModel.remainingTimeText.set(
                        item.getString(R.string.hour_or_min_txt,  (time / 3600.00).toInt(), (time % 3600.00 / 60).toInt())
                    )
                }
            }
        }
    }


}
