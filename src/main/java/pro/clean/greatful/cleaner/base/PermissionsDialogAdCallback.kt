package pro.clean.greatful.cleaner.base

import scan.DialogCallback

/**
 * Confirm (the dialog's OK) maps to onPermissionDenied, which goes to get the permission, and
 * cancel to onPermissionGranted, which goes on without it. Show does nothing.
 */
class PermissionsDialogAdCallback(private val activity: BaseAppAdCompatActivity) : DialogCallback {
    override fun onShow() {

    }

    override fun onConfirm() {
        activity.onPermissionDenied()
    }

    override fun onCancel() {
        activity.onPermissionGranted()
    }

}
