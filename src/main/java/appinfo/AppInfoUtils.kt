/*
 * Reads this app's own version code through PackageInfoCompat and returns it as an Int.
 */
package appinfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * toInt keeps only the low 32 bits of the long version code.
 */
object AppInfoUtils {
    /** This app's version code. */
    @JvmStatic
    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
}
