/*
 * Groups static helpers for shared-storage sizes, short toasts and rebuilding a request URL from
 * its base and encoded query.
 */
package app.rentavio.alias

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.widget.Toast
import http.RequestUrl
import java.io.File

abstract class StorageUtils {
    companion object {
        @JvmField
        var instance: StorageUtils? = null

        @JvmStatic
        fun newStringBuilder(s: String): StringBuilder {
            return StringBuilder(s)
        }

        @JvmStatic
        fun availableStorageBytes(): Long {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            // Free bytes are available blocks times block size; for example, 1000 blocks of 4096
            // bytes give 4096000.
            return stat.availableBlocksLong * stat.blockSizeLong
        }

        @JvmStatic
        fun totalStorageBytes(): Long {
            val file: File = Environment.getExternalStorageDirectory()
            // Reports 0 when the external storage root is not a directory, instead of querying
            // StatFs.
            return if (file.isDirectory) {
                val stat = StatFs(file.path)
                stat.blockCountLong * stat.blockSizeLong
            } else {
                0L
            }
        }

        @JvmStatic
        fun showToast(context: Context, msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun fullUrl(url: RequestUrl): String {
            val baseUrl = url.baseUrl()
            val encodedQuery = url.encodedQuery()
            // The query is appended after "?" only when present, so a URL without one comes back
            // as its base alone.
            return if (encodedQuery != null) "$baseUrl?$encodedQuery" else baseUrl
        }
    }
}
