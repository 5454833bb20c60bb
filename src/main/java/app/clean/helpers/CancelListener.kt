/*
 * Dialog cancel listener whose cancel handler only non-null-asserts the held callback.
 */
package app.clean.helpers

import android.content.DialogInterface
import app.stream.AdRevenueCallback

class CancelListener(val callback: AdRevenueCallback?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        callback!!
    }
}
