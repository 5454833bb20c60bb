package app.usage

import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc
import pro.clean.greatful.cleaner.ui.battery.AppDetailsViewModel

class AppDetailsStateUpdater(
    val item: AppDetailsAc
) {

    fun showUsage(time: Long, text: String) {
        // Set before loadData so the reload sees the new value.
        item.startTimeMillis = time
        (item.getViewModel() as AppDetailsViewModel).todayText.set(text)
        item.loadData()
    }
}
