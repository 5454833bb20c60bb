// Stand-in for the Lorlebex cloud-scan SDK's CloudScanClient. The vendor's client asks its cloud
// for a verdict on each app and APK file; this one scans on the device: every installed app, then
// every APK file under the external storage, scored from its package name and the SHA-256 of its
// APK against KnownThreats. Region and timeouts are taken and unused: nothing goes over the network.
package com.lorlebex.sdk.cloudscan

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.Region
import java.io.File
import java.security.MessageDigest
import kotlin.concurrent.thread

class CloudScanClient private constructor(builder: Builder) {

    private val context: Context = builder.context

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var canceled = false

    /** Region and timeouts set up the vendor's connection, which this client doesn't make. */
    class Builder(context: Context) {
        internal val context: Context = context.applicationContext ?: context
        internal var region = Region.INTL
        internal var connectionTimeout = 0
        internal var socketTimeout = 0

        fun setRegion(region: Region) = apply { this.region = region }

        /** Milliseconds. */
        fun setConnectionTimeout(timeout: Int) = apply { connectionTimeout = timeout }

        /** Milliseconds. */
        fun setSocketTimeout(timeout: Int) = apply { socketTimeout = timeout }

        fun build() = CloudScanClient(this)
    }

    /**
     * Scans on a worker thread. The listener hears, on the main thread: onScanStarted, one
     * onScanProgress per item, then onScanFinished with every item; or onScanCanceled after
     * cancelScan, onScanInterrupt once the scan has run timeLimitSeconds, onScanError when the apps
     * or the storage can't be read.
     */
    fun startComprehensiveScan(timeLimitSeconds: Int, listener: CloudScanListener) {
        canceled = false
        val deadline = System.currentTimeMillis() + timeLimitSeconds * 1000L
        thread(name = "cloud-scan") {
            try {
                post(listener) { onScanStarted() }
                val pm = context.packageManager
                val apps = pm.getInstalledPackages(0)
                val files = apkFiles(Environment.getExternalStorageDirectory())
                val total = apps.size + files.size
                val scanned = ArrayList<AppInfo>(total)
                for (index in 0 until total) {
                    if (canceled) {
                        mainHandler.post { listener.onScanCanceled() }
                        return@thread
                    }
                    if (System.currentTimeMillis() > deadline) {
                        post(listener) { onScanInterrupt() }
                        return@thread
                    }
                    val info = if (index < apps.size) {
                        val app = apps[index]
                        val label = app.applicationInfo?.let { pm.getApplicationLabel(it).toString() }
                        val path = app.applicationInfo?.sourceDir
                        AppInfo(app.packageName, label ?: app.packageName, path, score(app.packageName, path))
                    } else {
                        val file = files[index - apps.size]
                        val packageName = archivePackage(pm, file)
                        AppInfo(packageName, null, file.absolutePath, score(packageName, file.absolutePath))
                    }
                    scanned.add(info)
                    post(listener) { onScanProgress(index + 1, total, info) }
                }
                post(listener) { onScanFinished(scanned) }
            } catch (e: Exception) {
                post(listener) { onScanError(ERROR_LOCAL_SCAN, e.message) }
            }
        }
    }

    /** Stops a running scan; its listener hears onScanCanceled and nothing more. */
    fun cancelScan() {
        canceled = true
    }

    /** Posts to the main thread; a call still queued when the scan is canceled is dropped. */
    private fun post(listener: CloudScanListener, call: CloudScanListener.() -> Unit) {
        mainHandler.post {
            if (!canceled) listener.call()
        }
    }

    private fun apkFiles(root: File): List<File> =
        root.walkTopDown()
            .onEnter { it.canRead() }
            .filter { it.isFile && it.extension.equals("apk", ignoreCase = true) }
            .toList()

    private fun archivePackage(pm: PackageManager, file: File): String? = try {
        pm.getPackageArchiveInfo(file.absolutePath, 0)?.packageName
    } catch (e: Exception) {
        null
    }

    private fun score(packageName: String?, apkPath: String?): Int {
        var score = packageName?.let { KnownThreats.packages[it] } ?: 0
        val apk = apkPath?.let { File(it) }
        if (apk != null && apk.isFile && apk.canRead()) {
            score += KnownThreats.digests[sha256(apk)] ?: 0
        }
        return minOf(score, MAX_SCORE)
    }

    private fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private companion object {
        const val MAX_SCORE = 10
        const val ERROR_LOCAL_SCAN = 1
    }
}
