package app.usage

import pro.clean.greatful.cleaner.ui.battery.BatteryAc

/**
 * The battery screen's click handler, bound at BR.clickProxy: back, the two chart tabs and the
 * app usage entry reach the activity through it.
 */
class BatteryDetailCallback(
    val activity: BatteryAc
) {

    /**
     * Tab 0 is current and tab 1 temperature; the binding marks the button of the chosen tab as
     * selected.
     */
    fun selectTab(index: Int) {
        activity.mViewModel.pluggedType.set(index)
    }
}
