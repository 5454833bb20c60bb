/*
 * Handles MainActivity's results from permission requests, with whichCall choosing how the result
 * is read; the pending feature opens only when access was granted.
 */
package ui.main.callbacks

import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import pro.clean.greatful.cleaner.ui.main.MainActivity

class PermissionResultCallback<T>(private val activity: MainActivity, private val whichCall: Int) :
    ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (whichCall) {
            0 -> {

                result as ActivityResult
                // The ActivityResult itself is ignored; only whether all-files access is now held
                // decides.
                if (Environment.isExternalStorageManager()) {
                    activity.openPendingFeature()
                }
            }

            else -> {
                val result = result as Map<String, Boolean>
                // all() is true on an empty map, so an empty result is treated as not granted.
                val areAllGranted = result.isNotEmpty() && result.entries.all { it.value }
                if (areAllGranted) {
                    activity.openPendingFeature()
                }
            }
        }
    }

}
