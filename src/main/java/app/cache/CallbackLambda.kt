/*
 * Routes one callback argument to a behaviour chosen by caseId, casting target to the type that
 * case expects. invoke checks or casts p1 and forwards to onBooleanResult, refresh or the list
 * overload, each of which switches on caseId again to pick its target. Case 0 flags journal errors
 * on a DiskCache, 1 fills an app-usage list, 2 updates battery readings, 3 advances a star
 * animation, 4 resets photo selection, 5 shows a toast, 6 marks a scan started, and any other id
 * prunes a virus result list. A target or argument of the wrong type throws ClassCastException.
 */
package app.cache

import core.ServiceLocator
import ads.manager.Logger2
import app.dialog.RateDialog
import app.photo.ActivityFinisher
import clean.document.RateItem
import kotlin.jvm.internal.Lambda
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.LayoutInflater
import app.rentavio.alias.StorageUtils
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.AppUsageInfo
import pro.clean.greatful.cleaner.ui.adapter.AppDetailAdapter
import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc
import pro.clean.greatful.cleaner.ui.battery.BatteryAc
import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc
import pro.clean.greatful.cleaner.ui.network.NetWorkSpaceAc
import pro.clean.greatful.cleaner.ui.similar.SimilarAc
import pro.clean.greatful.cleaner.ui.virus.KillVirusAc
import virus.scan.VirusFilter

/** Shared one-argument callback; [caseId] selects the behaviour for [target]. */
class CallbackLambda(
    val target: Any,
    val caseId: Int,
) : Lambda<Unit>(1),
    Function1<Any?, Unit>  {

    override fun invoke(p1: Any?){
        // The casts also act as type checks: case 0 casts p1 to IOException only so that a wrong
        // argument fails here.
        when (caseId) {
            0 -> {
                p1 as IOException
                (target as DiskCache).hasJournalErrors = true
            }
            // Cases 1 and 6 both go through the list overload, which picks AppDetailsAc for 1 and
            // SimilarAc for anything else.
            1 -> invoke(p1 as List<*>)
            2 -> {
                (p1 as Number).toInt()
                refresh()
            }
            3 -> refresh()
            4 -> onBooleanResult(p1 as Boolean?)
            5 -> {
                val s = p1 as String
                StorageUtils.showToast(target as NetWorkSpaceAc, s)
            }
            6 -> invoke(p1 as List<*>)
            else -> onBooleanResult(p1 as Boolean?)
        }
    }

    /**
     * b1 is read only in case 4; every id other than 4 lands on the KillVirusAc branch.
     */
    fun onBooleanResult(b1: Boolean?) {
        when (caseId) {
            4 -> (target as PhotoDetailsAc).run {
                // rewardPending is cleared first, so compressMode and every item's isLoading below
                // are all set to false.
                rewardPending = false
                mViewModel.selectedCount.set(0)
                if (rewardFlag > 0) {
                    mViewModel.deleteEnabled.set(false)
                }
                mViewModel.compressMode.set(rewardPending)
                val adapter = picturesAdapter
                val selectMode = rewardPending
                for (info in adapter.data) {
                    info.isLoading = selectMode
                    info.isCheck = false
                }
                adapter.notifyDataSetChanged()
                // A null b1 does not count as false here, so only selectedCount above 1 or an
                // explicit false shows the interstitial.
                if (selectedCount > 1 || b1 == false) {
                    ServiceLocator.getInterstitialManager().show(this, functionType(), interstitialAdUnit(), ActivityFinisher(this, 0))
                }
                selectedCount = 0
            }

            else -> (target as KillVirusAc).run {
                adapter.data.removeIf(
                    VirusFilter.notScannedFilter)
                adapter.notifyDataSetChanged()
                // isEmpty is driven by resultItems, not by adapter.data, and is only ever set to
                // true here.
                if (resultItems.size == 0)
                    mViewModel.isEmpty.set(true)
            }
        }
    }

    fun refresh() {
        when (caseId) {

            // Runs once per tick. tickCount counts the calls and is the divisor for both running
            // averages.
            2 -> (target as BatteryAc).run {
                // tickCount is incremented before the divisions below, so the first tick divides
                // by 1 rather than 0.
                tickCount++
                val format: NumberFormat = DecimalFormat("#.0", DecimalFormatSymbols(Locale.ROOT))
                val microAmps: Double = com.bumptech.glide.f.i(this).toDouble()
                // The raw reading is divided by 1000 before use.
                val currentValue = (microAmps / 1000.0)
                currentSum += currentValue
                // peakCurrent only grows, and only for magnitudes above 200. maxCurrent is
                // peakCurrent plus 200.
                if (Math.abs(currentValue) > peakCurrent && (Math.abs(
                        currentValue
                    ) > 200)) {
                    // Example: a reading of -350 gives peakCurrent 350 and maxCurrent 550; a later
                    // -300 changes neither.
                    peakCurrent = Math.abs(currentValue).toFloat()
                    mViewModel.maxCurrent.set((peakCurrent + 200))
                }
                var current = 0.0
                var averageCurrent = 0.0
                try {
                    // Formatting to one decimal with Locale.ROOT keeps a '.' separator so the
                    // string parses back, e.g. 12.345 becomes 12.3.
                    current = format.format(currentValue).toDouble()
                    averageCurrent = format.format((currentSum / tickCount)).toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    current = 0.0
                    averageCurrent = 0.0
                }
                mViewModel.current.set(current)
                mViewModel.averageCurrent.set(averageCurrent)
                // chargeStatus is set to 1 on every 60th tick and is not reset here.
                if (tickCount % 60 == 0) {
                    mViewModel.chargeStatus.set(1)
                }
                var temperature = 0.0
                val receiver = batteryStatusReceiver
                try {
                    // Registering for ACTION_BATTERY_CHANGED returns the sticky battery intent,
                    // whose temperature extra is in tenths of a degree, so 315 becomes 31.5.
                    val registerReceiver = registerReceiver(
                        receiver,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )
                    // A null intent makes the !! throw, which the catch below absorbs, leaving
                    // temperature at 0.0.
                    temperature = registerReceiver!!.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0).toDouble() / 10.0
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Logger2.logDebug("getBatteryTemperature--$temperature")
                // A failed read leaves temperature at 0.0, and that 0.0 still enters the average.
                temperatureSum += temperature
                Logger2.logWithContext(
                    this,
                    "realCapacity----  --" + temperature / 1000.0
                )
                var averageTemperature = 0.0f
                try {
                    // On a parse failure the average stays 0.0f for this tick.
                    averageTemperature = format.format((temperatureSum / tickCount)).toFloat()
                } catch (ignored: NumberFormatException) {
                }
                mViewModel.averageTemperature.set(averageTemperature)
                mViewModel.temperature.set(temperature.toFloat())
            }

            else -> (target as RateDialog?).let {dialog ->
                if (dialog!!.pendingPosition != -1) {
                    (dialog.starAdapter.data[dialog.pendingPosition] as RateItem).iconRes =
                        (dialog.emptyStarIcons[dialog.pendingPosition] as Number).toInt()
                    // The star lit on the previous call is put back to its empty icon before the
                    // next one is lit.
                    dialog.starAdapter.notifyItemChanged(dialog.pendingPosition, "item")
                }

                // Wraps the cursor so the lit star cycles: with 5 stars, after star 4 the next
                // call lights star 0 and resets star 4.
                if (dialog.ratingCount == dialog.starAdapter.data.size) {
                    dialog.ratingCount = 0
                }

                (dialog.starAdapter.data[dialog.ratingCount] as RateItem).iconRes =
                    (dialog.starIcons[dialog.ratingCount] as Number).toInt()
                dialog.starAdapter.notifyItemChanged(
                    dialog.ratingCount, "isScale"
                )
                // pendingPosition remembers the star just lit so the next call can clear it;
                // starIcons and emptyStarIcons must have at least as many entries as the adapter.
                dialog.pendingPosition = dialog.ratingCount
                dialog.ratingCount = dialog.ratingCount + 1
            }
        }
    }

    fun invoke(list: List<*>) {
        when (caseId) {
            1 -> (target as AppDetailsAc).run {
                isLoading = false
                mViewModel.isPermissionGranted.set(true)
                // The list is passed to the adapter by an unchecked cast and is the same list
                // copied into items or selectedItems below.
                adapter.setList(list as MutableList<AppUsageInfo>)

                // loadMode chooses which backing list receives the data and is also handed to the
                // adapter as its viewMode.
                if (loadMode == 0) {
                    items.clear()
                    items.addAll(list)
                } else {
                    selectedItems.clear()
                    selectedItems.addAll(list)
                }
                (adapter as AppDetailAdapter).viewMode = loadMode
                adapter.notifyDataSetChanged()
                // A new empty view is inflated on every call, parented to the adapter's
                // RecyclerView without attaching.
                adapter.setEmptyView(
                    LayoutInflater.from(this).inflate(R.layout.layout_empty, adapter.recyclerView, false))
            }

            else -> (target as SimilarAc).isScanStarted = true
        }
    }
}
