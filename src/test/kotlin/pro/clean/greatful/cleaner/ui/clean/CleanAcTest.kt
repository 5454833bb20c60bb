/*
 * Runs CleanAc end to end on Robolectric's shadowed storage and package manager. Before each test,
 * usage-stats access is granted and the external storage directory is registered as the mounted
 * primary volume. Tests then create files of given sizes and start the activity. They poll until
 * the view model's scanDoneEvent has a value and let the progress run out. Clicking the clean
 * button must delete what is checked, add the cleaned bytes to clean_total, and open CompleteAc.
 */
package pro.clean.greatful.cleaner.ui.clean

import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ToolbarContentBinding
import app.prefs.SpUtilsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.StorageVolumeBuilder
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.ui.complete.CompleteAc
import java.io.File
import java.time.Duration

/**
 * Junk clean as the home entry starts it: files made on the shadowed storage are listed by type
 * with their sizes, Clean deletes the checked ones and opens the complete screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CleanAcTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the current external storage directory.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun grantAndMount() {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
        )
        // Registering a volume at root lets StorageManager report the shadowed external directory
        // as mounted primary storage.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", root, "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .build()
        )
    }

    /**
     * Creates parent folders first, then writes size zero bytes, so the file's length is exactly
     * size.
     */
    private fun file(path: String, size: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * 200 ms of looper time per call; scan and clean finish off the main thread, so callers pair
     * it with real sleeps.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Starts the screen and lets the scan and its 5 s progress finish. */
    private fun scanned(): CleanAc {
        val activity = Robolectric.buildActivity(CleanAc::class.java).setup().get()
        // Up to 100 rounds of a 20 ms sleep plus 200 ms of looper time, stopping once
        // scanDoneEvent has a value. The following 6 s of looper time outlasts the 5 s progress.
        for (i in 0 until 100) {
            Thread.sleep(20)
            idle()
            if (activity.mViewModel.scanDoneEvent.value != null) break
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        return activity
    }

    private fun clean(activity: CleanAc) {
        (activity.mDatabind as ToolbarContentBinding).mainView.performClick()
        // Up to 150 rounds, stopping once the activity is finishing, the point at which the tests
        // check the disk, the prefs and the started screen.
        for (i in 0 until 150) {
            Thread.sleep(20)
            idle()
            if (activity.isFinishing) break
        }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their children are skipped, so only what the user sees is compared.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun list(activity: CleanAc): RecyclerView = activity.cleanFileAdapter.recyclerView

    @Test
    fun listsJunkByTypeThenCleansTheCheckedAndOpensComplete() {
        val log = file("Download/app.log", 300)
        val tmp = file("cache/x/y/session.tmp", 1000)
        val apk = file("Download/game.apk", 2000)
        val photo = file("DCIM/photo.jpg", 500)
        // The APK is listed only because its package is installed; both the installed package and
        // the archive info for the file's path are set up.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        })
        shadowOf(app.packageManager).setPackageArchiveInfo(apk.path, PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game" }
        })

        val activity = scanned()
        val shown = texts(list(activity))
        // 1000 B is shown with grouping as 1,000 B; 2000 B becomes 2000 / 1024 = 1.95 KB.
        listOf("Log Files", "app.log", "300 B", "Temp Files", "session.tmp", "1,000 B",
            "Obsolete APKs", "game.apk", "1.95 KB").forEach {
            assertTrue("$it on screen: $shown", it in shown)
        }
        // The photo is not junk, so it must not be listed.
        assertFalse(shown.contains("photo.jpg"))
        // the header above each file names its type
        assertEquals("Log Files", shown[shown.indexOf("app.log") - 1])
        assertEquals("Temp Files", shown[shown.indexOf("session.tmp") - 1])
        // The total counts the checked files: 300 + 1000 + 2000 = 3300 B, and 3300 / 1024 = 3.22
        // KB.
        assertEquals("3.22 KB", (activity.mDatabind as ToolbarContentBinding).titleView.text.toString())

        clean(activity)
        assertFalse(log.exists() || tmp.exists() || apk.exists())
        assertTrue(photo.exists())
        assertEquals(CompleteAc::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // clean_total gains exactly the 3300 bytes deleted.
        assertEquals(3300L, SpUtilsProvider.getSpUtils().getLong("clean_total", 0L))
    }

    @Test
    fun anUncheckedRowSurvivesAndIsNotCounted() {
        val keep = file("Download/keep.log", 400)
        val gone = file("Download/gone.tmp", 600)

        val activity = scanned()
        val rows = list(activity)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { "keep.log" in texts(it) }
        // Rows start checked, as the first test's total shows; clicking keep.log's box leaves only
        // gone.tmp's 600 B in the total.
        row.findViewById<CheckBox>(R.id.check_view)!!.performClick()
        idle()
        assertEquals("600 B", (activity.mDatabind as ToolbarContentBinding).titleView.text.toString())

        clean(activity)
        assertTrue(keep.exists())
        assertFalse(gone.exists())
        // Unchecked bytes are neither deleted nor added to clean_total.
        assertEquals(600L, SpUtilsProvider.getSpUtils().getLong("clean_total", 0L))
    }

    @Test
    fun appCacheRowsPointAtTheStorageRoot() {
        val pkg = "com.example.cached"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; storageUuid = StorageManager.UUID_DEFAULT }
        })
        // The row's size comes from StorageStatsManager for this package, 40000 bytes, not from
        // the 100-byte file on disk.
        shadowOf(app.getSystemService(StorageStatsManager::class.java)).addStorageStats(
            StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), StorageStats().apply { cacheBytes = 40000 }
        )
        val cached = file("Android/data/$pkg/cache/img.bin", 100)

        val activity = scanned()
        val row = activity.cleanFileAdapter.data.first { it.pkgName == pkg }
        // The row points at the package's cache folder under the storage root, with a trailing
        // slash.
        assertEquals(File(root, "Android/data/$pkg/cache").path + "/", row.path)
        assertEquals(40000L, row.size)

        clean(activity)
        // Cleaning removes the whole cache folder, not only the file inside it.
        assertFalse(cached.parentFile!!.exists())
    }

    @Test
    fun noJunkShowsTheEmptyView() {
        file("DCIM/photo.jpg", 500)

        val activity = scanned()
        // With only a photo, nothing is junk, so the adapter is empty and shows its empty view
        // with the text Nothing found.
        assertEquals(0, activity.cleanFileAdapter.data.size)
        assertTrue(activity.cleanFileAdapter.hasEmptyView())
        assertTrue("Nothing found" in texts(list(activity)))
    }
}
