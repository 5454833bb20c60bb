package ui.main.callbacks

import android.util.Log
import app.review.PlayCoreLogger
import app.review.ReviewErrorMessages
import app.session.TaskListener
import app.session.TaskRunnable
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import pro.clean.greatful.cleaner.ui.main.MainActivity
import scan.DialogCallback
import java.util.Locale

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
                val reviewClient = com.google.android.play.core.review.e(context)
                val manager = com.google.android.play.core.review.c(reviewClient)
                val client = manager.a
                val logger = com.google.android.play.core.review.e.c
                logger.log("requestInAppReview (%s)", arrayOf<Any?>(client.b))
                val request: Task<ReviewInfo>
                if (client.a == null) {
                    // No Play Store service available: fail with error code -1
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e(
                            "PlayCore",
                            PlayCoreLogger.format(
                                logger.tag,
                                "Play Store app is either not installed or not the official version",
                                arrayOfNulls<Any>(0)
                            )
                        )
                    }
                    val errorCode = -1
                    // Without a ReviewErrorMessages entry for the code, the text after "Review
                    // Error(-1): " is empty.
                    val errorText = if (!ReviewErrorMessages.messages.containsKey(errorCode)) "" else
                        (ReviewErrorMessages.messages[errorCode] as String?) +
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                            (ReviewErrorMessages.anchors[errorCode] as String?) + ")"
                    val message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode, errorText)
                    // The failure comes back as a failed Task rather than being thrown, so the
                    // listener below still runs.
                    request = Tasks.forException(com.google.android.play.core.review.a(Status(-1, message)))
                } else {
                    val source = TaskCompletionSource<ReviewInfo>()
                    val service = client.a
                    val fetchReview = TaskRunnable(client, source, source, 2)
                    // The source and its completion listener are registered as pending under the
                    // service lock before the fetch is posted.
                    synchronized(service.lock) {
                        service.pendingTasks.add(source)
                        source.task.addOnCompleteListener(TaskListener(service, source, 0))
                    }
                    synchronized(service.lock) {
                        // getAndIncrement returns the count from before this call, so any value
                        // above 0 only logs that a connection already exists.
                        if (service.bindCount.getAndIncrement() > 0) {
                            val serviceLogger = service.logger
                            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                Log.d(
                                    "PlayCore",
                                    PlayCoreLogger.format(serviceLogger.tag, "Already connected to the service.", arrayOfNulls<Any>(0))
                                )
                            }
                        }
                    }
                    // The fetch runs on the service handler's thread, not on the caller's thread.
                    service.handler().post(TaskRunnable(service, source, fetchReview, 0))
                    request = source.task
                }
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
