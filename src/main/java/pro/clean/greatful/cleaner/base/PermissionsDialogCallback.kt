package pro.clean.greatful.cleaner.base

import scan.DialogCallback

/**
 * Only cancel reacts, by calling onPermissionRetry. Show and confirm do nothing.
 */
class PermissionsDialogCallback(private val activity: BaseAppCompatActivity) : DialogCallback {
    override fun onShow() {

    }

    override fun onConfirm() {

    }

    override fun onCancel() {

        activity.onPermissionRetry()
    }

}
