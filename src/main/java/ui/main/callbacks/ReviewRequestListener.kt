package ui.main.callbacks

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import pro.clean.greatful.cleaner.ui.main.MainActivity
import scan.DialogCallback

/**
 * When whichCall is 0 the in-app review request runs. Any other value calls
 * ensurePermissionThenOpen.
 */
class ReviewRequestListener(private val activity: MainActivity,private val whichCall:Int) : DialogCallback {
    override fun onConfirm() {
        when(whichCall){
            0->{
                // The application context is preferred, with the activity as the fallback.
                val context = activity.applicationContext ?: activity
                val manager = ReviewManagerFactory.create(context)
                // Without the Play Store service the request fails ("Review Error(-1)"); the
                // failure comes back as a failed Task rather than being thrown.
                val request: Task<ReviewInfo> = manager.requestReviewFlow()
                // Only a successful result launches the review flow. Failures, including the -1
                // case, end here without any callback.
                request.addOnCompleteListener {
                    if (it.isSuccessful) {
                        val reviewInfo = it.result
                        manager.launchReviewFlow(activity, reviewInfo)
                    }
                }
            }

            else ->{
                activity.ensurePermissionThenOpen()
            }
        }
    }
}
