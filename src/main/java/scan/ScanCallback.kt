package scan

import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo

/**
 * Listener of a junk scan: each hit as it is found, then one call when the scan is done.
 */
interface ScanCallback {
    fun onFoundItem(fileTrashInfo: CleanFileTrashInfo?)

    fun notifyScanDone()
}
