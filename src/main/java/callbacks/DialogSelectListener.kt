package callbacks

import pro.clean.greatful.cleaner.ui.main.MainActivity
import scan.DialogCallback

/**
 * The exit dialog's listener: Exit (onConfirm) leaves the app; after Try now (onCancel) the
 * dismissal opens the feature the dialog offered (text is its feature key).
 */
class DialogSelectListener(private val activity: MainActivity, private val index: Int) : DialogCallback {
    private var tryNow = false

    override fun onConfirm() {
        activity.finish()
    }

    override fun onCancel() {
        tryNow = true
    }

    override fun onResult03(text: String, index: Int) {
        if (tryNow) MainActivity.handleFeatureClick(text, activity)
    }
}
