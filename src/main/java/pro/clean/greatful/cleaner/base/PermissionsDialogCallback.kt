package pro.clean.greatful.cleaner.base

import scan.DialogCallback

/**
 * Only confirm (the dialog's OK) reacts, by calling onPermissionRetry. Show and cancel do nothing.
 */
class PermissionsDialogCallback(private val activity: BaseAppCompatActivity) : DialogCallback {
    override fun onShow() {

    }

    override fun onConfirm() {
        activity.onPermissionRetry()
    }

    override fun onCancel() {

    }

}
