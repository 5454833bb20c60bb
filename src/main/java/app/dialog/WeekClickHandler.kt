/*
 * Handles the week option of a ChoiceDialog: it casts the dialog's listener to
 * AppDetailsStateUpdater and, when that is non-null, requests usage for 604800000 ms (7 × 24 ×
 * 3600 × 1000, seven days) labelled with week_txt; it then always dismisses the dialog.
 */
package app.dialog

import app.usage.AppDetailsStateUpdater
import pro.clean.greatful.cleaner.R

class WeekClickHandler(val dialog: ChoiceDialog) {

    fun selectWeek() {
        val activity = dialog.listener as AppDetailsStateUpdater?
        if (activity != null) {
            val duration = 604800000L
            val label = dialog.context.getString(R.string.week_txt)
            activity.showUsage(duration, label)
        }
        dialog.dismiss()
    }
}
