/*
 * Acts as a one-argument callback for CleanAc whose behaviour is fixed by type at construction.
 * Type 0 shows a list of trash rows in the activity's adapter. Any other type ignores the value,
 * opens the completion screen and closes the activity.
 */
package app.clean.callbacks

import android.view.LayoutInflater
import navigation.CompleteNavigator
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo
import pro.clean.greatful.cleaner.ui.clean.CleanAc

class CleanAcUpdateLambda(
    private val activity: CleanAc,
    private val type: Int
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                (value as List<CleanFileTrashInfo>?)?.let {
                    // A null list leaves the adapter unchanged.
                    activity.cleanFileAdapter.setList(it)
                    activity.cleanFileAdapter.notifyDataSetChanged()
                    // The empty view is inflated against the adapter's RecyclerView without
                    // attaching it, and it is set again on every update.
                    activity.cleanFileAdapter.setEmptyView(
                        LayoutInflater.from(activity).inflate(
                            R.layout.layout_empty,
                            activity.cleanFileAdapter.recyclerView,
                            false
                        )
                    )
                }
            }
            else -> {
                CompleteNavigator.start(activity, activity.functionType(), activity.interstitialAdUnit())
                activity.finish()
            }
        }
    }
}
