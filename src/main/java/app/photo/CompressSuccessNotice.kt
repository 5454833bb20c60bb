/*
 * Shows a fixed "Compress Success" toast for the given context.
 */
package app.photo

import android.content.Context
import app.rentavio.alias.StorageUtils

class CompressSuccessNotice(
    val context: Context,
) {
    fun show() {
        StorageUtils.showToast(context, "Compress Success")
    }
}
