/*
 * When the prompt from checkStoragePermission is confirmed, requests storage access through the
 * fragment's launchers.
 */
package app.photo

import android.Manifest
import android.content.Context
import android.os.Build
import ads.interstitial.InterstitialManager
import pro.clean.greatful.cleaner.app.MyApp
import scan.DialogCallback

class StoragePermissionCallback(
    val ctx: Context,
    val fragment: PhotoFragment
) : DialogCallback {
    override fun onConfirm() {
        MyApp.initialized2 = true
        // From API level 30 it requests all-files access; older versions ask for the read and
        // write storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InterstitialManager.requestAllFilesAccess(ctx, fragment.permissionLauncher)
        } else {
            fragment.multiplePermissionsLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    override fun onCancel() {
    }
}
