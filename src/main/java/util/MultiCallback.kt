/*
 * Combines many unrelated callbacks in one class: the integer kind chooses the behavior, and the
 * untyped payload field holds the state. Each constructor pairs a payload with a kind, and the
 * interface methods cast payload to the type that kind implies, so a mismatched pair fails with a
 * ClassCastException only when the method runs. The kinds cover releasing a latch for task
 * listeners, retrying a token refresh, chaining recaptcha tasks, reflective construction, JSON
 * encoding, opening file channels, caching ads, forwarding rewards and analytics breadcrumbs.
 * registerBreadcrumbHandler overwrites payload after construction.
 */
package util

import adload.AdLoadListener
import adload.AdLoadRequest
import ads.AdCache
import ads.mediated.MediatedAdHolder
import ads.mediated.MediatedAdPresenter
import ads.rewarded.RewardedAdHolder
import ads.rewarded.RewardedAdPresenter
import ads.rewardedinterstitial.RewardedInterstitialAdHolder
import ads.rewardedinterstitial.RewardedInterstitialAdPresenter
import analytics.AnalyticsEventReceiver
import auth.RecaptchaConfigException
import auth.TokenRefreshTask
import auth.TokenRefresher
import breadcrumbs.AnalyticsEventLogger
import breadcrumbs.BreadcrumbSource
import clock.Clocks
import connector.AnalyticsConnectorImpl
import crashreport.BreadcrumbHandler
import crashreport.LogBreadcrumbTask
import errors.NetworkException
import json.JsonEncoderConfig
import json.JsonValueWriter
import logging.CrashLogger
import recaptcha.RecaptchaRequest
import reflect.ReflectionSupport
import storage.ChannelProvider
import support.ValueTriple
import time.TimeSource

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.logging.Logger
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.components.ComponentDiscoveryService

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

class MultiCallback(@JvmField var payload: Any?, @JvmField var kind: Int) : ObjectFactory, OnFailureListener,
    Continuation<Any?, Any?>, BreadcrumbSource, AnalyticsEventReceiver, AnalyticsEventLogger,
    OnSuccessListener<Any?>, OnCanceledListener, ChannelProvider, AdLoadListener, OnUserEarnedRewardListener,
    org.chromium.net.c {

    /**
     * Kind 14 gets a fresh latch with count 1, which a single success, failure or cancel releases.
     * Kind 27 gets a minute-based time source, and every other kind starts with a null payload.
     */
    constructor(kind: Int) : this(
        when (kind) {
            14 -> CountDownLatch(1)
            27 -> TimeSource(Clocks.DEFAULT, TimeUnit.MINUTES)
            else -> null
        },
        kind,
    )

    /**
     * Delegates through the TimeSource constructor, so the result always has kind 27.
     */
    constructor(timeUnit: TimeUnit) : this(TimeSource(Clocks.DEFAULT, timeUnit))

    constructor(action: com.google.android.recaptcha.RecaptchaAction) : this(action as Any?, 3)

    constructor(delegate: TimeSource) : this(delegate, 27)

    /**
     * requireNonNull makes a null field fail here rather than later in toString.
     */
    constructor(field: Field) : this(Objects.requireNonNull(field), 15)

    /**
     * Kind 12 wraps the preferences file, and the body below may clear it before the object is
     * used.
     */
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", 0), 12) {
        // The no-backup directory is excluded from Android backups, so a missing marker file next
        // to non-empty preferences shows the preferences came from a restore.
        val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns false if another caller created the marker first, and in
                // that case nothing is cleared.
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        (payload as SharedPreferences).all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        // commit writes synchronously, so the cleared state is on disk before the
                        // constructor returns.
                        synchronized(this) {
                            (payload as SharedPreferences).edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG, so a failure to create the marker is only logged and never
                // thrown.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor() : this(ComponentDiscoveryService::class.java, 4)

    /**
     * The argument is discarded, and the call delegates to kind 14, which gives a new latch.
     */
    constructor(ignored: Any?) : this(14)

    /**
     * Does nothing until a handler is registered. Each event is serialized, timestamped relative
     * to the reporter's start and handed to its background worker, so no logging happens on the
     * caller's thread.
     */
    override fun onEvent(name: String, params: Bundle) {
        val handler = payload as BreadcrumbHandler?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + toBreadcrumbJson(name, params)
                val reporter = handler.reporter
                // Elapsed time is relative, for example a start of 1000 and a current time of 4500
                // give 3500 ms.
                val elapsed = System.currentTimeMillis() - reporter.startTime
                val controller = reporter.controller
                val task = LogBreadcrumbTask(controller, elapsed, breadcrumb)
                controller.backgroundWorker.submit(task)
            } catch (e: JSONException) {
                // A serialization failure drops only this event.
                CrashLogger.DEFAULT.warn("Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        // Passing null turns onEvent back into a no-op.
        payload = handler
        CrashLogger.DEFAULT.debug("Registered Firebase Analytics event receiver for breadcrumbs", null)
    }

    /**
     * Any IOException is swallowed, so a partial encoding would still be returned as text.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            encode(value, writer)
        } catch (e: IOException) {
            // a StringWriter does not fail
        }
        return writer.toString()
    }

    /**
     * Requires payload to be a no-argument Constructor, and wraps every reflective failure in a
     * RuntimeException.
     */
    override fun construct(): Any? {
        try {
            return (payload as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionSupport.describeConstructor(payload as Constructor<*>) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // Uses the cause so the constructor's own exception is surfaced rather than the
            // reflection wrapper.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionSupport.describeConstructor(payload as Constructor<*>) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    @Throws(IOException::class)
    fun encode(value: Any?, writer: Writer) {
        // A new writer is built from the shared config on every call, so no writer state carries
        // over between encodings.
        val config = payload as JsonEncoderConfig
        val jsonWriter = JsonValueWriter(
            writer,
            config.objectEncoders,
            config.valueEncoders,
            config.fallbackEncoder,
            config.ignoreNullValues
        )
        jsonWriter.add(value)
        // finish must run before flush so any output the writer still holds reaches the underlying
        // Writer.
        jsonWriter.finish()
        jsonWriter.writer.flush()
    }

    @Throws(IOException::class)
    fun openChannel(): FileChannel {
        when (kind) {
            // Kind 28 holds a File, and every other kind is treated as a ParcelFileDescriptor.
            28 -> return FileInputStream(payload as File).channel
            else -> {
                // A statSize of -1 means the descriptor is not a regular file, such as a pipe or
                // socket. It is closed before throwing so it is not leaked.
                if ((payload as ParcelFileDescriptor).statSize == -1L) {
                    (payload as ParcelFileDescriptor).close()
                    throw IllegalArgumentException("Not a file: " + (payload as ParcelFileDescriptor))
                }
                // The auto-close stream closes the descriptor when the returned channel's stream
                // is closed, which passes ownership to the caller.
                return ParcelFileDescriptor.AutoCloseInputStream(payload as ParcelFileDescriptor).channel
            }
        }
    }

    // stores the loaded ad in the cache under the request's key
    fun storeLoadedAd() {
        // The payload triple is ordered as holder, request, cache. Kinds 18 and 19 store rewarded
        // holders, 21 and 22 store rewarded-interstitial holders, and all other kinds store
        // mediated holders.
        when (kind) {
            18, 19 -> {
                val holder = payload as ValueTriple
                (holder.third as AdCache).loadedAds.put((holder.second as AdLoadRequest).key, holder.first as RewardedAdHolder)
            }
            21, 22 -> {
                val holder = payload as ValueTriple
                (holder.third as AdCache).loadedAds.put(
                    (holder.second as AdLoadRequest).key,
                    holder.first as RewardedInterstitialAdHolder
                )
            }
            else -> {
                val holder = payload as ValueTriple
                (holder.third as AdCache).loadedAds.put((holder.second as AdLoadRequest).key, holder.first as MediatedAdHolder)
            }
        }
    }

    /**
     * Forwards every bundle under a fixed origin and event name, whatever the bundle contains.
     */
    override fun logEvent(params: Bundle) {
        (payload as AnalyticsConnectorImpl).logEvent("clx", "_ae", params)
    }

    /**
     * Counting down on cancel as well as on success and failure means a thread waiting on the
     * latch is released however the task ends.
     */
    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        // Kind 1 handles token-refresh failures, and every other kind just releases the latch.
        when (kind) {
            1 -> {
                // Only network failures schedule a retry. Any other exception is ignored, and the
                // latch is not touched.
                if (e is NetworkException) {
                    val logger: Logger = TokenRefresher.LOGGER
                    logger.v("Failure to refresh token; scheduling refresh after failure")
                    val refresher = (payload as TokenRefreshTask).refresher
                    val delay = refresher.retryDelaySeconds.toInt()
                    // doubles the delay up to 960 seconds; unknown values restart at 30
                    refresher.retryDelaySeconds =
                        if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                            // Worked values: 30 becomes 60, 480 becomes 960, 960 stays at the 960
                            // cap, and an unexpected 45 resets to 30.
                            if (delay != 960) 30L else 960L
                        } else {
                            2L * refresher.retryDelaySeconds
                        }
                    val currentTimeMillis = DefaultClock.getInstance().currentTimeMillis()
                    // For example, a delay of 60 at time T gives a nextRefreshTime of T plus
                    // 60000.
                    refresher.nextRefreshTime = refresher.retryDelaySeconds * 1000L + currentTimeMillis
                    logger.v("Scheduling refresh for " + refresher.nextRefreshTime)
                    // Posts with the same delay, so the runnable fires at about nextRefreshTime.
                    refresher.handler.postDelayed(refresher.refreshRunnable, refresher.retryDelaySeconds * 1000L)
                }
            }
            else -> (payload as CountDownLatch).countDown()
        }
    }

    override fun onSuccess(result: Any?) {
        (payload as CountDownLatch).countDown()
    }

    override fun onUserEarnedReward(item: RewardItem) {
        // Kind 20 forwards to a rewarded presenter and kind 23 to a rewarded-interstitial
        // presenter. Every other kind forwards to a mediated presenter.
        when (kind) {
            20 -> (payload as RewardedAdPresenter).callback.onUserEarnedReward()
            23 -> (payload as RewardedInterstitialAdPresenter).callback.onUserEarnedReward()
            else -> (payload as MediatedAdPresenter).callback.onUserEarnedReward()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Kind 2 always runs the request, so a failed token fetch never stops the call that
            // follows.
            2 -> {
                val request = payload as RecaptchaRequest
                val result: Task<*>
                if (!task.isSuccessful) {
                    Log.e(
                        "RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - " +
                            Preconditions.checkNotNull<Exception>(task.exception).message +
                            "\n\n Failing open with a fake token."
                    )
                    // Per the log text, this placeholder token fails open instead of failing the
                    // call.
                    result = request.execute("NO_RECAPTCHA")
                } else {
                    result = request.execute(task.result as String)
                }
                return result
            }
            // Kind 3 runs the stored action on the client once it is available.
            3 -> {
                return if (task.isSuccessful) {
                    val client = task.result as RecaptchaTasksClient
                    client.executeTask(payload as RecaptchaAction)
                } else {
                    val exception: Exception = Preconditions.checkNotNull<Exception>(task.exception)
                    // Config-fetch errors become a successful task, so callers continue without a
                    // token, while any other error is passed on as a failed task.
                    if (exception is RecaptchaConfigException) {
                        // Level 4 is Log.INFO.
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - ${exception.message}")
                        }
                        Tasks.forResult("")
                    } else {
                        Tasks.forException<Any?>(exception)
                    }
                }
            }
            else -> return null
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 15 shows the wrapped field, and other kinds fall back to Object's identity
            // form.
            15 -> (payload as Field).toString()
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toBreadcrumbJson(name: String, params: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in params.keySet()) {
                // JSONObject.put removes the key for a null value, so null parameters disappear
                // from the output.
                parameters.put(key, params.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
