/*
 * Declares the abstract load and show contract for interstitial ads, plus a companion that holds
 * the shared manager instance and a set of static helpers. The helpers cover notification,
 * all-files and usage-access permission checks and the settings screens that grant them,
 * byte-array and offset checks, byte reversal, duration formatting and main-thread posting. The
 * notification helpers work together: askNotificationPermission relies on
 * hasNotificationPermission to decide, then acts through openNotificationSettings or the caller's
 * launcher. Helpers that take an ActivityResultLauncher leave result handling to whoever
 * registered that launcher, so it must be registered before they run. No helper keeps state
 * between calls.
 */
package ads.interstitial

import scene.AdScene
import adunit.AdUnit
import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import app.bytes.SegmentedByteString
import callback.ActivityCallback
import pro.clean.greatful.cleaner.base.BaseAppAdCompatActivity
import java.io.IOException

/**
 * Callers reach the implementation through the companion's instance rather than constructing one;
 * show reports its outcome only through the optional callback.
 */
abstract class InterstitialManager {

    abstract fun load(context: Context?, from: AdScene, configMob: AdUnit)
    abstract fun show(
        activity: Activity?, from: AdScene, configMob: AdUnit,
        callback: ActivityCallback?
    )



    companion object {
        // Created eagerly with the companion and declared as a nullable var, so callers need a
        // safe call; assigning it swaps the implementation for every later caller.
        var instance: InterstitialManager? = InterstitialManagerImpl()



        // Logs the accumulated text plus the exception message under tag TL; a null message is
        // appended as the text null, and sb stays changed for the caller.
        fun logException(e: IOException, sb: StringBuilder) {
            sb.append(e.message)
            Log.e("TL", sb.toString())
        }

        // Compares bytesLimit bytes starting at pos in segment and at otherPos in other, stopping
        // at the first mismatch; a bytesLimit of zero or less returns true, and a range past
        // either array's end throws ArrayIndexOutOfBoundsException instead of returning false.
        fun regionMatches(segment: ByteArray, pos: Int, other: ByteArray, otherPos: Int, bytesLimit: Int): Boolean {
            for (i in 0..<bytesLimit) {
                if (segment[i + pos] != other[i + otherPos]) {
                    return false
                }
            }
            return true
        }



        // Does nothing if notifications are already allowed. When the system says a rationale
        // should be shown, the user goes to the app's notification settings instead of being asked
        // again; otherwise Android 13 and up get the runtime prompt through the caller's launcher,
        // whose callback receives the answer, and older versions, which have no such prompt, also
        // go to settings.
        fun askNotificationPermission(activity: AppCompatActivity, requestNotifyPermission: ActivityResultLauncher<String>) {
            Log.i("","askNotificationPermission     "+ hasNotificationPermission(activity)+"   "+(!hasNotificationPermission(activity) && ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )))
            if (!hasNotificationPermission(activity)) {
                if (!hasNotificationPermission(activity) && ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) ) {
                    openNotificationSettings(activity)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Log.i("","askNotificationPermission     bbbb")
                        requestNotifyPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }else {
                        Log.i("","askNotificationPermission     aaaaa")
                        openNotificationSettings(activity)
                    }
                }
            }
        }

        // Throws when either value is negative (OR-ing them keeps the sign bit if either has it),
        // when offset is past size, or when fewer than byteCount bytes remain; comparing size -
        // offset avoids the overflow that offset + byteCount could hit. Example: size 10, offset 4
        // and byteCount 7 leave 6 bytes, so it throws; byteCount 6 passes.
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }




        fun hasNotificationPermission(activity: Activity): Boolean{
            // Below Android 13 there is no runtime permission: the app's notification switch decides.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return NotificationManagerCompat.from(activity).areNotificationsEnabled()
            }
            // From Android 13 only the runtime grant is checked; the notification switch is not
            // consulted.
            val permission = android.Manifest.permission.POST_NOTIFICATIONS
            return ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Appends errorCode unescaped as the anchor of a fixed troubleshooting page address.
        fun getTroubleshootingUrl(errorCode: String): String {
            return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + errorCode
        }




        // Picks the unit so the rounded value stays below 1000: a value that would round up to
        // 1000 of one unit moves to the next, so 999,499 ns gives 999 µs but 999,500 ns gives 1
        // ms. Negative values mirror the same limits, and zero falls in the microsecond case.
        fun formatDuration(ns: Long): String {
            var ns = ns
            // Round half away from zero before the integer divide
            var sign = ""
            var divideBy: Long = 1000000
            if (ns <= -999500000) {
                sign = " s "
                divideBy = 1000000000
            } else if (ns <= -999500) {
                sign = " ms"
                divideBy = 1000000
            } else if (ns <= 0) {
                sign = " \u00b5s"
                divideBy = 1000
            } else if (ns < 999500) {
                sign = " \u00b5s"
                divideBy = 1000
            } else if (ns < 999500000) {
                sign = " ms"
                divideBy = 1000000
            } else {
                sign = " s "
                divideBy = 1000000000
            }

            // Adds half the divisor in the direction of the sign so truncating division rounds to
            // nearest: 1,234,567 ns gives (1,234,567 + 500,000) / 1,000,000 = 1, and -2,500,000 ns
            // gives (-2,500,000 - 500,000) / 1,000,000 = -3.
            ns = (ns + if (ns > 0) divideBy / 2 else -(divideBy / 2)) / divideBy
            // Right-aligns to width 6, so 1 ms becomes two spaces then 1 ms; results with more
            // digits come out wider than 6.
            return String.format("%6s", "" + ns + sign)
        }

        // From Android 11 only the all-files-access special permission counts; below that the read
        // and write storage permissions must both be granted, and either one alone gives false.
        fun hasAllFilesAccess(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                val readPermission = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val writePermission = ContextCompat.checkSelfPermission(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                readPermission == PackageManager.PERMISSION_GRANTED &&
                        writePermission == PackageManager.PERMISSION_GRANTED
            }
        }
        // Both branches open the same settings action; before Android 8 the package and uid go in
        // the extras app_package and app_uid instead of the platform extra. The result comes back
        // through the activity's onActivityResult with request code 101, not through any launcher.
        fun openNotificationSettings(activity: AppCompatActivity) {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
            }
            activity.startActivityForResult(intent, 101)
        }

        // Callers must be on Android 11 or later. Tries this app's own screen, addressed by a
        // package data URI; if building or launching that intent throws, for example when no
        // activity handles it, it falls back to the general all-files-access list. Either way the
        // result returns through the caller's launcher.
        @RequiresApi(Build.VERSION_CODES.R)
        fun requestAllFilesAccess(context: Context, launcher: ActivityResultLauncher<Intent>) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                val uri = Uri.parse(
                    String.format("package:%s", context.applicationContext.packageName)
                )
                intent.setData(uri)
                launcher.launch(intent)
            } catch (e: Exception) {
                val intent = Intent()
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                launcher.launch(intent)
            }
        }



        // Moves each byte to its mirrored position; ushr keeps the top byte from sign-extending
        // when shifted down. Example: 0x12345678 becomes 0x78563412.
        fun reverseBytes(i: Int): Int {
            return (i and -0x1000000 ushr 24) or
                    (i and 0x00ff0000 ushr 8) or
                    (i and 0x0000ff00 shl 8) or
                    (i and 0x000000ff shl 24)
        }
        // Posting with zero delay still queues the runnable, so a caller already on the main
        // thread sees it run after the current work rather than inline.
        fun postOnMainThread(runnable: Runnable) {
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).postDelayed(runnable, 0)
        }
        // Binary search over the first segments.size entries of directory for the value pos + 1.
        // An exact match returns that index; otherwise the result equals left, the first index
        // whose entry exceeds pos + 1. With directory [3, 7, 10], pos 6 matches 7 and returns 1,
        // and pos 4 searches for 5, ends with left 1 and right 0, and also returns 1.
        internal fun findIndex(byteString: SegmentedByteString, pos: Int): Int {
            val index = byteString.directory
            var left = 0
            var right = byteString.segments.size - 1

            while (left <= right) {
                // ushr gives the right midpoint even if left + right overflows Int.
                val mid = (left + right).ushr(1)
                val segmentOffset = index[mid]
                if (segmentOffset < pos + 1) {
                    left = mid + 1
                } else if (segmentOffset > pos + 1) {
                    right = mid - 1
                } else {
                    return mid
                }
            }
            // Not found: invert the insertion point to get the segment holding pos
            return (-left - 1).inv()
        }
        // The URI given to the constructor is replaced by setData with a package URI built from
        // the activity's own package name. If building or launching throws, it falls back to an
        // explicit intent for the system settings usage-access activity, launched through the same
        // launcher.
        fun openUsageAccessSettings(context: BaseAppAdCompatActivity, launcher: ActivityResultLauncher<Intent>) {
            try {
                val intent = Intent(
                    Settings.ACTION_USAGE_ACCESS_SETTINGS,
                    "package:pro.clean.greatful.cleaner".toUri()
                )
                intent.setData(
                    Uri.fromParts(
                        "package", context.packageName,
                        null
                    )
                )
                launcher.launch(intent)
            } catch (e: Exception) {
                val intent = Intent()
                intent.setComponent(
                    ComponentName(
                        "com.android.settings",
                        "com.android.settings.Settings\$UsageAccessSettingsActivity"
                    )
                )
                launcher.launch(intent)
            }
        }
    }
}
