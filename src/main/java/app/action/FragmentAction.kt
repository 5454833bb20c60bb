package app.action

import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import scan.DialogCallback

/**
 * A dialog listener acting for a fragment. The rate dialog's confirm (kind 1) asks Play for the
 * in-app review over the fragment's activity.
 */
class FragmentAction(private val fragment: Fragment, private val kind: Int) : DialogCallback {
    override fun onConfirm() {
        val activity = fragment.activity ?: return
        val manager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
        // Without the Play Store service the request fails and nothing follows.
        manager.requestReviewFlow().addOnCompleteListener {
            if (it.isSuccessful) {
                manager.launchReviewFlow(activity, it.result)
            }
        }
    }
}
