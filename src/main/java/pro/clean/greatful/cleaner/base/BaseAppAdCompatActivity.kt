/*
 * Base activity on ActivityRef that adds a persisted usage counter, optional back-press blocking
 * and a permission prompt. recordFunctionUse saves an incremented count and, on even counts,
 * stores the caller's tag in RateDialog.TAG. The prompt is built once with
 * PermissionsDialogAdCallback and cancelled in onDestroy.
 */
package pro.clean.greatful.cleaner.base

import android.content.Intent
import android.os.Bundle
import app.dialog.PromptDialog
import app.dialog.RateDialog
import ads.manager.Logger2
import app.prefs.SpUtilsProvider
import ui.ActivityRef

abstract class BaseAppAdCompatActivity : ActivityRef() {
    var loadingDialog: PromptDialog? = null
    /**
     * When true, onBackPressed swallows the back press instead of passing it to the superclass.
     */
    var blockBack = false
    fun recordFunctionUse(from: String){
        val sp = SpUtilsProvider.getSpUtils()
        var useClean = sp.getInt("clean_number", 0)
        useClean += 1

        // Example: a stored count of 3 becomes 4, which is even, so the tag is set; 4 becomes 5
        // and only the new count is saved.
        if (useClean % 2 == 0) {
            Logger2.log(this, "useFunction-----$useClean---$from")

            RateDialog.TAG = from
        }
        // The count is saved on every call, odd or even.
        sp.putInt2(useClean, "clean_number")

    }

    override fun onBackPressed() {
        Logger2.log(this,"onBackPressed----$blockBack")
        if (!blockBack) {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    open fun onPermissionGranted(){

    }

    open fun onPermissionDenied(){

    }

    /** The permission prompt: OK goes to onPermissionDenied, cancel to onPermissionGranted. */
    fun showPermissionsDialog() {
        if (loadingDialog == null) loadingDialog = PromptDialog(1, this, PermissionsDialogAdCallback(this))
        loadingDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null)
            loadingDialog!!.cancel()
    }

    final override fun onRestart() {
        super.onRestart()


    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger2.log(this, "onNewIntent -----base BaseAppCompatActivity")


    }

    final override fun onResume() {
        super.onResume()
    }


}
