/*
 * Shows the same "Compress Success" toast as the notice class.
 */
package app.photo

import android.content.Context
import app.rentavio.alias.StorageUtils

class CompressSuccessToast(
    val context: Context,
) {
    fun show() {
        StorageUtils.showToast(context, "Compress Success")
    }
}
