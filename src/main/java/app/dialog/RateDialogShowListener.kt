/*
 * Resets the rating dialog each time it is shown. It marks the binding as rated and fills the star
 * row with the five empty icons, all unselected. It then stores in dismissJob the Job that g_2.y
 * returns for 400L and a CallbackLambda bound to the dialog.
 */
package app.dialog

import android.content.DialogInterface
import app.binding2.RateDialogBinding
import app.cache.CallbackLambda
import clean.document.RateItem
import com.bumptech.glide.g_2

class RateDialogShowListener(private val dialog: RateDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog2: DialogInterface?) {
        (dialog.binding as RateDialogBinding?)?.setRated(true)

        val adapterItems = dialog.emptyStarIcons.map { starRes ->
            RateItem().apply {
                iconRes = starRes
                isSelected = false
            }
        }
        dialog.starAdapter.setList(adapterItems)
        dialog.dismissJob = g_2.y(dialog.context, 400L, CallbackLambda(dialog, 3))
    }
}
