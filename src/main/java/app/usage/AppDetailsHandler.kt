package app.usage

import pro.clean.greatful.cleaner.ui.battery.AppDetailsAc

/**
 * The app usage screen's click handler, bound at BR.clickProxy: back and the time-range dialog
 * reach the activity through it.
 */
class AppDetailsHandler(
    val appDetailsAc: AppDetailsAc
)
