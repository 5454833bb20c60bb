/*
 * Acts as a callback for the big-file screen, with kind choosing the action. Kind 0 takes its
 * argument as a MutableList<DocumentInfo>, makes it the adapter's data, redraws the list and sets
 * the empty layout. Any other kind opens the completion screen with the activity's function type
 * and interstitial ad unit, then finishes the activity.
 */
package app.file.ui

import android.view.LayoutInflater
import navigation.CompleteNavigator
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.file.BigDocumentManagerAc

class DocumentListCallback(
    val activity: BigDocumentManagerAc,
    val kind: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                activity.apply {
                    bigFileAdapter.setNewInstance(p1 as MutableList<DocumentInfo>)
                    bigFileAdapter.notifyDataSetChanged()
                    bigFileAdapter.setEmptyView(
                        LayoutInflater.from(this)
                            .inflate(R.layout.layout_empty, bigFileAdapter.recyclerView, false)
                    )
                }
            }

            else -> {
                CompleteNavigator.start(activity, activity.functionType()!!, activity.interstitialAdUnit()!!)
                activity.finish()
            }
        }
    }

}
