package app.ads

import ads2.AdFormat2
import android.content.Context
import com.google.android.gms.internal.firebase_auth_api.zzafn
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import app.image.ImageTaskHandler
import java.io.File
import recaptcha.RecaptchaContinuation
import response.AdResponse
import tasks.RangeListener
import tasks.ResultContinuation

/**
 * Library members that R8 had merged into app.ads.AdManager; nothing in the app calls them. Kept apart
 * because they need classes that no package holds (obfuscated SDK internals, or parts of the
 * library that were never in the tree), so this file stays out of the build.
 */
abstract class AdManagerLibraryParts {

    open fun verifyRecaptchaSignIn(
        auth: FirebaseAuth,
        email: String,
        action: RecaptchaAction
    ): Task<Any?> {
        // The same continuation is used by both the recaptcha branch and the fallback.
        val continuation = ResultContinuation(this, 2)
        // Read while holding auth's monitor.
        val config = synchronized(auth) { auth.j }
        // With no config, or when the config does not report EMAIL_PASSWORD_PROVIDER, this falls
        // back to fetchSignInMethods with a null email.
        if (config != null) {
            val recaptchaConfig = config.b as zzafn?
            if (recaptchaConfig != null && recaptchaConfig.zzb("EMAIL_PASSWORD_PROVIDER")) {
                val task = config.b(email, false, action)
                val next = RecaptchaContinuation(5, email, config, action, continuation)
                // Order matters: continuation handles the first task's result, then next chains
                // the follow-up.
                return task.continueWithTask(continuation).continueWithTask(next)
            }
        }
        return fetchSignInMethods(null).continueWithTask(RecaptchaContinuation(action, auth, email, continuation))
    }

    abstract fun fetchSignInMethods(email: String?): Task<Any?>

    abstract fun logEvent(eventName: String)

    abstract fun deleteCacheFile(filePath: String)

    abstract fun getCacheFile(filePath: String): File

    abstract fun getFile(filePath: String): File

    abstract fun setChartRange(min: Float, max: Float, axis: RangeListener)

    abstract fun loadInterstitialAd(
        activity: Context,
        adCode: String,
        adUnit: AdFormat2,
        callback: ImageTaskHandler,
        nativeAdListener: AdResponse
    )

    abstract fun loadNativeAd(
        adCode: Context,
        adUnit: AdFormat2,
        callback: ImageTaskHandler,
        nativeAdListener: AdResponse
    )

}
