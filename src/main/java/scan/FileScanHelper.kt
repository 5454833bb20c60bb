/*
 * Builds trash records for scanned files and relays scan completion to a collector.
 * createTrashInfo measures the file, using a shell du call for large ones, and takes its
 * upper-cased suffix. FileTypeHelper.suffixTypeMap turns that suffix into a class code, and a few
 * class codes become a trash type. A zero size or a missing trash type yields null. The instance
 * side only forwards notifyScanDone to the collector passed in at construction.
 */
package scan

import startup.BaseApplication
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import app.clean.callbacks.ScanResultCollector
import helpers.FileTypeHelper
import app.clean.helpers.ShellExecutor
import ads.manager.Logger2
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo
import java.io.File
import java.util.Locale

class FileScanHelper(iScanListener: ScanResultCollector) {

    val listener: ScanCallback? = iScanListener;

    /**
     * Synchronized on the instance, so concurrent done signals reach the collector one at a time.
     */
    @Synchronized
    fun notifyScanDone() {
        Log.i("", "onFoundItem----notifyScanDone" )
        if (listener != null) {
            (listener as ScanResultCollector).notifyScanDone()
        }
    }


companion object{
    private fun shellQuote(value: String): String {
        // Each embedded quote becomes '\'' so the shell sees one literal argument, e.g. ab'c
        // becomes 'ab'\''c'.
        return "'" + value.replace("'", "'\\''") + "'"
    }

    @JvmStatic
    fun createTrashInfo(file: File): CleanFileTrashInfo? {
        var fileSize = file.length()
        var trashType: Int = 0
        // For very large files ask "du" for the real size (reported in KiB)
        if (fileSize >= 500L * 1024L * 1024L) {
            try {
                // Only files of at least 524,288,000 bytes (500 MiB) get here; smaller ones, or a
                // failed du, keep File.length().
                val fo2 = ShellExecutor.exec2(arrayOf<String?>("du -k " + shellQuote(file.path)))!!
                if (fo2.output != null) {
                    // du prints KiB, a tab, then the path, so "2048\t/x" gives 2048 * 1024 =
                    // 2,097,152 bytes.
                    fileSize = (fo2.output!!.split("\t"))[0].toLong() * 1024L
                }
            } catch (e: Exception) {
                Log.e("FileScanHelper->", "getRealFileSize, get the file size failed!")
            }
        }
        // A zero length, which File.length() also returns for a missing file, ends here with null.
        if (fileSize <= 0) {
            return null
        }
        val isChoose = true
        val objects: String
        val className: Int
        val path: String = file.path
        Logger2.logDebug("getFileSuffix--" + path)
        var dotIndex = path.lastIndexOf('.')
        // a dot inside a directory name is not a suffix
        if (path.lastIndexOf('/') > dotIndex) {
            // For /a.b/file the last slash (index 4) follows the last dot (index 2), so there is
            // no suffix; a dot at index 0 also gives none.
            dotIndex = 0
        }
        objects = if (dotIndex > 0) path.substring(dotIndex + 1) else ""
        if (path.contains("Webpage")) {
            Logger2.logDebug("getFileSuffix--" + objects)
        }
        Logger2.logDebug("getFileTypeBySuffix--" + objects)
        val suffix = objects.uppercase(Locale.getDefault())
        // A suffix not in the map gives class 0, which no branch handles, so null is returned.
        className = if (FileTypeHelper.suffixTypeMap.containsKey(suffix)) {
            FileTypeHelper.suffixTypeMap[suffix]!!
        } else {
            0
        }
        when (className) {
            11 -> {
                trashType = 1003
            }
            6 -> {
                // The !! throws if BaseApplication.instance is unset.
                val context: Context = BaseApplication.instance!!
                var packageName: String? = null
                if (file.exists()) {
                    val packageManager: PackageManager? = context.packageManager
                    // A file that does not parse as a package archive leaves packageName null and
                    // is not counted.
                    val info = packageManager?.getPackageArchiveInfo(file.path, 0)
                    if (info != null && info.applicationInfo != null) {
                        packageName = info.packageName
                    }
                }
                var packageInfo: PackageInfo? = null
                if (!packageName.isNullOrEmpty())
                    try {
                        packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        // package of the apk is not installed
                    }

                // only apks whose package is already installed count as trash
                if (packageInfo != null) {
                    trashType = 1001
                }
            }
            12 -> {
                trashType = 1004
            }

        }
        if (trashType == 0) {
            return null
        } else {
            val mTrashItem = CleanFileTrashInfo(
                path,
                className,
                file.name,
                isChoose,
                trashType,
                "",
                fileSize,
                file.name,
                fileSize
            )
            return mTrashItem
        }
    }
}
}
