/*
 * Runs one of two actions chosen by kind, casting owner and target to the types that action needs.
 * The battery branch is called repeatedly and keeps its state on the fragment. retryCount counts
 * samples, progress sums their currents and widgetAdded holds the last charging flag. Together
 * these let the time estimate be refreshed from a rolling ten-sample window.
 */
package app.cache

import android.content.Context

import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToLong

import ads.manager.Logger2
import network.NetworkConnectivityMonitor
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.battery.BatteryInfo
import widget.WidgetFragment

// Shared function body: kind 0 handles a failed cache write, any other kind refreshes the battery readings.
class ViewActionFunction(val owner: Any?, val target: Any?, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val store = owner as DiskCache
                val editor = target as NetworkConnectivityMonitor
                // detach runs while holding the store's monitor, so it cannot interleave with
                // other code that locks the same DiskCache.
                synchronized(store) {
                    editor.detach()
                }
            }
            else -> {
                val fragment = owner as WidgetFragment
                val context = target as Context

                // The value from f.i is divided by 1000. This unrounded value, not the rounded one
                // shown, feeds the estimate and the running sum.
                var currentPower = com.bumptech.glide.f.i(context) / 1000.0
                Logger2.log(fragment, "updateData----current---${currentPower}  ${fragment.progress}  ${fragment.retryCount}")

                // Round to 1 decimal place
                val roundedValue = (currentPower * 10).roundToLong() / 10.0

                fragment.mViewModel.batteryCurrent.set(roundedValue)

                val batteryInfoData: BatteryInfo = com.bumptech.glide.f.j(context)

                // A change in charging state restarts the window. With retryCount back at 0, the
                // estimate below is recomputed from this very sample.
                if (fragment.widgetAdded != batteryInfoData.isCharging) {
                    fragment.widgetAdded = batteryInfoData.isCharging
                    fragment.retryCount = 0
                    fragment.progress = 0.0
                }

                fragment.mViewModel.batteryInfo.set(batteryInfoData)

                // The estimate is refreshed on the first sample and then from the average of every 10 samples
                if (fragment.retryCount == 0 || fragment.retryCount == 10) {
                    if (fragment.retryCount != 0) {
                        // On the call where retryCount is 10, progress holds ten summed samples,
                        // so this is their mean. The current call's own reading is left out of the
                        // estimate.
                        currentPower = fragment.progress / 10
                    }
                    var totalSeconds: Double

                    if (fragment.widgetAdded) {
                        // mAh over mA is hours. For example, realCapacity 4000, capacity 3000 and
                        // current 500 give 1000 / 500 * 3600 = 7200 s, shown as 2h 0m. abs
                        // makes the sign of the current irrelevant.
                        val batteryToFullTimeInSeconds = (batteryInfoData.realCapacity - batteryInfoData.capacity) / abs(currentPower) * 3600
                        totalSeconds = batteryToFullTimeInSeconds
                        if (fragment.activity != null) {
                            fragment.mViewModel.messageText.set(fragment.getString(R.string.h_or_m_txt, (totalSeconds / 3600).toInt(),
                                ((totalSeconds % 3600) / 60).toInt()))
                        }
                    } else {
                        totalSeconds = batteryInfoData.capacity / abs(currentPower) * 3600
                        if (fragment.activity != null) {
                            fragment.mViewModel.messageText.set(fragment.getString(R.string.h_or_m_txt, (totalSeconds / 3600).toInt(), ((totalSeconds % 3600) / 60).toInt()))
                        }
                    }

                    // After this reset, the increment below sets retryCount to 1 and progress to
                    // the mean just used. That mean then counts as the first of the next ten
                    // samples.
                    if (fragment.retryCount == 10) {
                        fragment.retryCount = 0
                        fragment.progress = 0.0
                    }
                }

                fragment.retryCount++
                fragment.progress = fragment.progress + currentPower
            }
        }
    }
}
