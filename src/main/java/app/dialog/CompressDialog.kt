/*
 * Shows a text dialog whose message depends on mode: the compress text for DEFAULT_MODE and the
 * delete text for any other value. On dismissal it reports label and mode to the listener, so
 * callers set these fields before the dialog closes.
 */
package app.dialog

import android.content.Context
import app.binding2.DialogTextBinding
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseDialog
import scan.DialogCallback

class CompressDialog(
    context: Context,
    themeResId: Int,
) : BaseDialog(context, themeResId) {
    @JvmField
    var label: String? = null

    @JvmField
    var mode: Int = DEFAULT_MODE

    @JvmField
    var listener: DialogCallback? = null

    override fun getLayoutId(): Int = R.layout.dialog_watch

    override fun bindData() {
        val dialogTextBinding = binding as DialogTextBinding?
        dialogTextBinding?.dialog = CompressListener(this)
        val text =
            if (mode == DEFAULT_MODE) {
                context.resources.getString(R.string.watch_compress_txt)
            } else {
                context.resources.getString(R.string.watch_delete_txt)
            }
        dialogTextBinding?.setText(text)
    }

    override fun setupContent() {
        // label must be non-null by the time of dismissal, or the !! throws; with a null listener
        // nothing is reported.
        setOnDismissListener { listener?.onResult02(label!!, mode) }
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
