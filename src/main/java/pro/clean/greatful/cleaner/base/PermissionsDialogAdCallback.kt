package pro.clean.greatful.cleaner.base

import scan.DialogCallback

/**
 * Confirm maps to onPermissionGranted and cancel maps to onPermissionDenied. Show does nothing.
 */
class PermissionsDialogAdCallback(private val activity: BaseAppAdCompatActivity) : DialogCallback {
    override fun onShow() {

    }

    override fun onConfirm() {
        activity.onPermissionGranted()
    }

    override fun onCancel() {
        activity.onPermissionDenied()
    }

}
