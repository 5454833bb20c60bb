package com.bumptech.glide

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Process
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pro.clean.greatful.cleaner.ui.web.WebViewAc

/**
 * The app's tickers, link opener and package checks.
 */
object g_2 {

    private fun scopeOf(context: Context): CoroutineScope =
        (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()

    /**
     * Fixed-count ticker on the main thread: onStart, then count ticks every period ms (each
     * gets its number, 1 to count), then onFinish. If the screen goes away first, onEnd gets
     * why it stopped.
     */
    @JvmStatic
    fun g(
        context: Context, period: Long, count: Int,
        onStart: (CoroutineScope) -> Unit, onFinish: () -> Any?,
        onTick: (Int) -> Unit, onEnd: (String) -> Unit
    ): Job = g(context, period, count, onStart, onFinish, { tick: Int, _: Job? -> onTick(tick) }, onEnd)

    /** As above, each tick also getting the ticker's own job. */
    @JvmStatic
    fun g(
        context: Context, period: Long, count: Int,
        onStart: (CoroutineScope) -> Unit, onFinish: () -> Any?,
        onTick: (Int, Job?) -> Unit, onEnd: (String) -> Unit
    ): Job = scopeOf(context).launch(Dispatchers.Main) {
        onStart(this)
        try {
            for (tick in 1..count) {
                delay(period)
                onTick(tick, coroutineContext[Job])
            }
            onFinish()
        } catch (e: CancellationException) {
            onEnd(e.message ?: "cancelled")
            throw e
        }
    }

    /** Endless ticker on the main thread: block every period ms until the job is cancelled. */
    @JvmStatic
    fun y(context: Context, period: Long, block: (CoroutineScope) -> Unit): Job =
        scopeOf(context).launch(Dispatchers.Main) {
            while (isActive) {
                block(this)
                delay(period)
            }
        }

    /** Opens url in the app's own web page. */
    @JvmStatic
    fun v(context: Context, url: String) {
        val intent = Intent(context, WebViewAc::class.java).putExtra("extra_url", url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Whether the user has granted this app usage access. */
    @JvmStatic
    fun s(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    /** Whether a process of packageName is running. */
    @JvmStatic
    fun q(context: Context, packageName: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.any { process ->
            process.processName == packageName || process.pkgList?.contains(packageName) == true
        } ?: false
    }

    /** Whether packageName is left out of usage lists: a system app or a home launcher. */
    @JvmStatic
    fun r(context: Context, packageName: String): Boolean {
        val pm = context.packageManager
        val info = try {
            pm.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return true
        }
        if (info.flags and ApplicationInfo.FLAG_SYSTEM != 0) return true
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return pm.queryIntentActivities(home, 0).any { it.activityInfo.packageName == packageName }
    }

    /** Whether packageName is installed. */
    @JvmStatic
    fun p(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
