package scan

/**
 * A dialog's listener. onConfirm is the dialog's positive action (so a lambda can stand for it);
 * the other events are optional.
 */
fun interface DialogCallback {
    fun onConfirm()

    fun onShow() {}

    fun onCancel() {}

    fun onDismiss() {}

    fun onResult02(text: String, index: Int) {}

    fun onResult03(text: String, index: Int) {}
}
