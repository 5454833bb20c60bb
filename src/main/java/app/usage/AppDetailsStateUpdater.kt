package app.usage

import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc

class AppDetailsStateUpdater(
    val item: AppDetailsAc
) {

    /**
     * time is a span: the list covers the last time milliseconds.
     */
    fun showUsage(time: Long, text: String) {
        // Set before loadData so the reload sees the new value.
        item.startTimeMillis = time
        item.mViewModel.todayText.set(text)
        // Both tabs' lists belong to the old span: the other tab loads again when chosen.
        item.items.clear()
        item.selectedItems.clear()
        item.loadData()
    }
}
