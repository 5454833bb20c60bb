/*
 * Base AppCompatActivity that holds a lazily created storage prompt and logs lifecycle events. The
 * prompt's OK reaches onPermissionRetry through PermissionsDialogCallback, and subclasses override
 * that hook to react; onDestroy cancels the dialog if it was built.
 */
package pro.clean.greatful.cleaner.base

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.dialog.PromptDialog
import ads.manager.Logger2

abstract class BaseAppCompatActivity : AppCompatActivity() {

    var permissionsDialog:PromptDialog? = null




    companion object{

        /**
         * Kept in the companion object, so all instances share one value; in this code it is only
         * read, for the log in onCreate.
         */
        var showNumber = 0

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("", "notifyShowNumber---$showNumber")

    }

    open fun onPermissionRetry(){


    }

    /** The storage prompt: its OK goes to onPermissionRetry. Built once, then shown again. */
    fun showPermissionsDialog() {
        if (permissionsDialog == null) permissionsDialog = PromptDialog(1, this, PermissionsDialogCallback(this))
        permissionsDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (permissionsDialog!=null)
            permissionsDialog!!.cancel()

    }

    final override fun onRestart() {
        super.onRestart()


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger2.log(this, "onNewIntent -----base BaseAppCompatActivity")


    }

    override fun onResume() {
        super.onResume()

    }



    override fun onBackPressed() {
        Logger2.log(this,"onBackPressed----false")

            // Back is never blocked here, unlike the blockBack check in BaseAppAdCompatActivity.
            super.onBackPressed()


    }
}
