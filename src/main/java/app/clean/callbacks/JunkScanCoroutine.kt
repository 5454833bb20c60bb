package app.clean.callbacks

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Environment
import android.os.Process
import android.util.Log
import java.io.File
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo
import pro.clean.greatful.cleaner.ui.clean.CleanViewModel
import scan.AppLabelCache
import scan.FileScanHelper
import scan.ReflectHelper
import storage.StorageStatsHelper

/**
 * Finds junk and reports it through a ScanResultCollector built from these fields. includeAppCache
 * turns the per-app cache pass on or off.
 */
class JunkScanCoroutine(
    private val totalBytes: Ref.LongRef,
    private val resultHolder: Ref.ObjectRef<MutableList<CleanFileTrashInfo>>,
    private val viewModel: CleanViewModel,
    private val context: Context,
    private val includeAppCache: Boolean
) {

    /**
     * Runs a scan and reports every found item to a [ScanResultCollector].
     *
     * Logic overview:
     *  1. If [includeAppCache] is true and the device runs Android 8.0+:
     *     - Get all installed packages.
     *     - Skip system apps, updated system apps and this app.
     *     - Query each app's cache size with StorageStatsManager.
     *     - If cacheBytes > threshold, wrap result as [CleanFileTrashInfo].
     *  2. Collect the mounted storage volumes; on failure add the primary
     *     external storage directory.
     *  3. Walk the files under each volume, then call
     *     [FileScanHelper.notifyScanDone].
     */
    suspend fun run() {
        // Both phases report through this scanner's listener, so every found item reaches the same
        // collector.
        val scanner = FileScanHelper(ScanResultCollector(totalBytes,resultHolder,viewModel,context, ))

        // ================================================================
        // Scan Phase 1: App internal caches (optional)
        // ================================================================
        if (includeAppCache) {
            val packageManager = context.packageManager
            val pkgList = packageManager.getInstalledPackages(0)

            // --- Android 8.0+ path: cache query via StorageStatsManager ---
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                val userHandle = Process.myUserHandle()

                var loopIndex = 0
                val size = pkgList.size
                while (loopIndex < size) {
                    val pkgInfo = pkgList[loopIndex]
                    loopIndex++

                    if (pkgInfo == null) continue
                    // Skip system apps and updated system apps.
                    val flags = pkgInfo.applicationInfo?.flags
                    // A package with no applicationInfo passes this check. The !! inside the try
                    // then throws, and the package is logged and skipped.
                    if (flags != null && ((flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                                (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)) continue
                    // Skip our own package.
                    if (pkgInfo.packageName == "pro.clean.greatful.cleaner") continue
                    // Each package has its own try, so a failed stats query or label load skips
                    // only that package.
                    try {
                        // Query cache size stats for this package.
                        val stats = storageStatsManager.queryStatsForPackage(
                            pkgInfo.applicationInfo!!.storageUuid,
                            pkgInfo.packageName,
                            userHandle
                        )
                        StorageStatsHelper.logStats(stats)
                        StorageStatsHelper.recordStats(stats)
                        // Caches of 32 KiB (32768 bytes) or less count as 0 and yield no item. For
                        // example, 40000 bytes is reported and 30000 is not.
                        val cacheBytes = stats?.let { st ->
                            if (st.cacheBytes > 32 * 1024) st.cacheBytes else 0L
                        } as Long

                        // Cache app label locally for display.
                        val labels = AppLabelCache.labels
                        // Each label is loaded once and kept in AppLabelCache, so later scans skip
                        // loadLabel for that package.
                        val appLabel: String? = if (labels.containsKey(pkgInfo.packageName)) {
                            labels[pkgInfo.packageName]
                        } else {
                            pkgInfo.applicationInfo!!.loadLabel(packageManager).toString().also {
                                labels[pkgInfo.packageName] = it
                            }
                        }

                        // Build a trash item only if size > 0
                        if (cacheBytes > 0) {
                            val fileInfo = appLabel?.let {
                                CleanFileTrashInfo(
                                    Environment.getExternalStorageDirectory().path +
                                        "/Android/data/${pkgInfo.packageName}/cache/",
                                    7,
                                    it,
                                    true,
                                    1000,
                                    "",
                                    cacheBytes,
                                    pkgInfo.packageName,
                                    cacheBytes
                                )
                            }

                            // Emit to listener.
                            scanner.listener?.onFoundItem(fileInfo)
                        }

                    } catch (ex: Exception) {
                        // Log and skip individual app stats errors.
                        Log.e("FileScanHelper->",
                            "realStartScan, get ${pkgInfo.packageName} size failed! $ex")
                    }
                }
                Log.i("", "onFoundItem----ss")
            }
        }

        // ================================================================
        // Scan Phase 2: External storage
        // ================================================================
        val storageRoots = mutableListOf<File>()
        var needsFallback = false
        // getVolumeList, getState and getPathFile are reached by reflection. Any failure, such as
        // a missing method or a bad cast, switches to the fallback. Roots added before the failure
        // are kept.
        try {
            // Try to use StorageManager to enumerate multiple storage volumes (external SD cards).
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE)
            val volumes = ReflectHelper.findMethod(storageManager!!, "getVolumeList").invoke(storageManager) as Array<*>
            for (vol in volumes) {
                val state = ReflectHelper.findMethod(vol!!, "getState").invoke(vol) as String
                val pathFile = ReflectHelper.findMethod(vol, "getPathFile").invoke(vol) as File
                // Only consider mounted + existing volumes.
                if (state == Environment.MEDIA_MOUNTED && pathFile.exists()) {
                    storageRoots.add(pathFile)
                }
            }
        } catch (ex: Exception) {
            // Reflection failure, API mismatch, or unsupported device.
            needsFallback = true
        }

        // Fallback: add the primary external storage directory.
        if (needsFallback) {
            storageRoots.add(Environment.getExternalStorageDirectory())
        }

        // Create a copy of storage roots for iteration.
        val rootsSnapshot = ArrayList(storageRoots)

        // ================================================================
        // Scan Phase 3: Walk the files under each root
        // ================================================================
        if (rootsSnapshot.isNotEmpty()) {
            // Collect the direct children of each root.
            val partitionedMap = HashMap<File, Array<File?>>()

            // A root that cannot be listed (listFiles returns null) is dropped.
            for (root in rootsSnapshot) {
                val children = root.listFiles() ?: continue
                partitionedMap[root] = children
            }

            // Traverse each root's direct children (usually top-level dirs or files).
            for ((_, children) in partitionedMap) {
                for (item in children) {
                    // A null entry ends the scan without notifying completion.
                    if (item == null) return
                    if (item.isFile) {
                        // Emit files directly at top-level.
                        val trashInfo = FileScanHelper.createTrashInfo(item)
                        trashInfo?.let { scanner.listener?.onFoundItem(it) }
                    } else {
                        // Scan directories breadth-first.
                        val queue = LinkedList<File>()
                        // A directory that cannot be listed is skipped without any report.
                        val subFiles = item.listFiles()
                        if (subFiles != null) {
                            for (child in subFiles) {
                                if (child == null) continue
                                if (child.isFile) {
                                    val trashInfo = FileScanHelper.createTrashInfo(child)
                                    trashInfo?.let { info -> scanner.listener?.onFoundItem(info) }
                                } else {
                                    queue.add(child)
                                }
                            }
                            // BFS over subdirectories.
                            while (queue.isNotEmpty()) {
                                val nested = queue.removeFirst()
                                // A nested directory that cannot be listed is skipped, and the
                                // rest of the queue continues.
                                val nestedFiles = nested.listFiles() ?: continue
                                for (nf in nestedFiles) {
                                    if (nf == null) continue
                                    if (nf.isFile) {
                                        val trashInfo = FileScanHelper.createTrashInfo(nf)
                                        trashInfo?.let { scanner.listener!!.onFoundItem(it) }
                                    } else {
                                        queue.add(nf)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs even when no root was found. Only the early return on a null entry skips it.
        scanner.notifyScanDone()
    }

}
