package app.clean.helpers

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of the photo screen's progress dialog: it takes no key for itself, so back cancels
 * the dialog as usual.
 */
class DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
