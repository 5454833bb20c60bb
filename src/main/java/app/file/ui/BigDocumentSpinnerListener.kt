package app.file.ui

import android.view.View
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.file.BigDocumentManagerAc
import pro.clean.greatful.cleaner.view.sponner.NiceSpinner
import pro.clean.greatful.cleaner.view.sponner.OnSpinnerItemSelectedListener

/**
 * The three spinners of the big-file screen. The type spinner sets fileTypeIndex, the size spinner
 * minFileSize and the time spinner how far back, in seconds, the scan looks; then the screen scans
 * again.
 */
class BigDocumentSpinnerListener(val activity: BigDocumentManagerAc) : OnSpinnerItemSelectedListener {

    override fun onItemSelected(parent: NiceSpinner, view: View?, position: Int, id: Long) {
        activity.apply {
            when (parent.id) {
                R.id.type_spinner -> fileTypeIndex = position
                R.id.size_spinner -> minFileSize = SIZES_MB[position] * 1024 * 1024L
                R.id.time_spinner -> startTimeSeconds =
                    if (position == 0) System.currentTimeMillis() / 1000 else DAYS[position] * 24 * 60 * 60L
            }
            onReady()
        }
    }

    companion object {
        // In the order of the file_size_list and file_time_list entries; time entry 0 is all time.
        private val SIZES_MB = longArrayOf(10, 20, 50, 100, 500)
        private val DAYS = longArrayOf(0, 7, 30, 90, 180, 365)
    }
}
