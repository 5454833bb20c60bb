/*
 * Runs the virus screen end to end against Robolectric's package manager and shadowed external
 * storage. Each test installs fake packages or writes files, starts KillVirusAc, and then polls
 * the screen while the scan works on its own thread. Rows are read as lists of their TextView
 * texts from the warn binding's recycler view, so assertions compare what a user would see. App
 * rows are removed through the system uninstall prompt, whose result the test feeds back by hand;
 * file rows are removed through the warn view's count text. When nothing is left, assertSafe
 * checks the finished header.
 */
package pro.clean.greatful.cleaner.ui.virus

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.KillVirusBinding
import app.binding2.ScanResultBinding
import app.binding2.VirusBindingImpl
import com.lorlebex.sdk.data.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pro.clean.greatful.cleaner.R
import virus.scan.VirusCloudScanListener
import java.io.File
import java.time.Duration

/**
 * rows() reads only the recycler view's laid-out children, so a tall screen leaves room for every
 * row to be present at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class KillVirusAcTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The EICAR anti-virus test file, whose digest the scan knows. */
    private val eicar = "X5O!P%@AP[4\\PZX54(P^)7CC)7}\$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!\$H+H*"

    @Test
    fun findsTheListedAppAndFileAndRemovesThem() {
        install("com.example.eicar.virus", "Test Virus")
        install("com.example.notes", "Notes")
        val apk = storageFile("Download/eicar.apk", eicar)
        storageFile("Download/notes.apk", "not a threat")

        val activity = start()
        // Six rows: a header, the entry and a row with no text for the files, then the same three
        // for the apps; Notes and notes.apk do not appear because they are not threats.
        waitFor { rows(activity).size == 6 }
        assertEquals(
            listOf(
                listOf(s(R.string._file_txt)), listOf(apk.absolutePath, s(R.string.delete_txt)), emptyList(),
                listOf(s(R.string._app_txt)), listOf("Test Virus", s(R.string.solve_txt)), emptyList(),
            ),
            rows(activity),
        )

        // The app: its row's button opens the system's uninstall prompt for it.
        button(activity, 4).performClick()
        // nextStartedActivityForResult takes the request the activity made, so the same intent can
        // be handed back to receiveResult.
        val prompt = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, prompt.action)
        assertEquals("package:com.example.eicar.virus", prompt.dataString)
        // The package is removed from the shadow before the result arrives, so it is already gone
        // when the screen handles RESULT_OK; the app group then leaves, taking the list from six
        // rows to three.
        shadowOf(app.packageManager).removePackage("com.example.eicar.virus")
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, null)
        waitFor { rows(activity).size == 3 }
        assertEquals(s(R.string._file_txt), rows(activity)[0][0])

        // The file: "remove" deletes it, then the screen says the phone is safe.
        warn(activity).countText.performClick()
        waitFor { complete(activity).root.visibility == View.VISIBLE }
        assertFalse(apk.exists())
        assertSafe(activity)
    }

    @Test
    fun nothingListedSaysThePhoneIsSafe() {
        // Listed, but below the score of a threat.
        install("com.example.eicar.adware", "Test Adware")
        // A harmless file, so the storage scan has something to look at and still lists nothing.
        storageFile("Download/notes.apk", "not a threat")

        val activity = start()
        // Waits for the header and isScanDone together, so the six-second idle below runs after
        // the scan rather than during it.
        waitFor { complete(activity).root.visibility == View.VISIBLE && activity.isScanDone }
        // The timed run ends too; the screen stays as the scan left it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertSafe(activity)

        // Back home leaves the screen.
        complete(activity).titleText.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun threatsScoreFiveAndUpAndNamedOnesAreApps() {
        val activity = start()
        waitFor { activity.isScanDone }
        // A listener is fed by hand once the real scan is done. Each call passes the index, the
        // total and an AppInfo whose last argument is its score: 4 is dropped and 5 kept. One with
        // a package name goes to appInfos, and one with only an APK path goes to fileInfos.
        val listener = VirusCloudScanListener(activity)
        listener.onScanProgress(1, 4, AppInfo("a.four", "Four", null, 4))
        listener.onScanProgress(2, 4, AppInfo("a.five", "Five", null, 5))
        listener.onScanProgress(3, 4, AppInfo(null, null, "/sdcard/four.apk", 4))
        listener.onScanProgress(4, 4, AppInfo(null, null, "/sdcard/five.apk", 5))
        assertEquals(listOf("a.five"), activity.appInfos.map { it.appInfo!!.packageName })
        assertEquals(listOf("/sdcard/five.apk"), activity.fileInfos.map { it.appInfo!!.apkPath })
        assertTrue(activity.appInfos.all { it.isApp } && activity.fileInfos.none { it.isApp })
    }

    @Test
    fun theUninstalledRowGoesAndACanceledOneStays() {
        install("com.example.eicar.virus", "Test Virus")
        // Another app, whose installed APK is a known bad one.
        install("com.example.notes", "Notes", File(app.cacheDir, "notes.apk").apply { writeText(eicar) })

        val activity = start()
        waitFor { rows(activity).size == 4 }
        // A lambda, so each call rereads the screen; app rows are the ones with two texts, the
        // label and the button.
        val apps = { rows(activity).filter { it.size == 2 }.map { it[0] } }
        assertEquals(setOf("Test Virus", "Notes"), apps().toSet())

        // The row index is used as a child index, which holds only while every row is laid out.
        button(activity, rows(activity).indexOfFirst { it.firstOrNull() == "Notes" }).performClick()
        var prompt = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("package:com.example.notes", prompt.dataString)
        // A canceled prompt leaves the package installed and its row in place; the idle lets the
        // result handling run before the count is checked.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(2, apps().size)

        button(activity, rows(activity).indexOfFirst { it.firstOrNull() == "Notes" }).performClick()
        prompt = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(app.packageManager).removePackage("com.example.notes")
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, null)
        // Once the Notes row leaves, four rows become three and only Test Virus remains among the
        // app rows.
        waitFor { rows(activity).size == 3 }
        assertEquals(listOf("Test Virus"), apps())
    }

    private fun start(): KillVirusAc =
        Robolectric.buildActivity(KillVirusAc::class.java, Intent(app, KillVirusAc::class.java)).setup().get()

    /**
     * Registers a package with the shadow package manager. nonLocalizedLabel is what the row shows
     * as its title, and sourceDir, when given, points the scan at an APK file to check.
     */
    private fun install(pkg: String, label: String, apk: File? = null) {
        val info = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            if (apk != null) sourceDir = apk.absolutePath
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = info
        })
    }

    /**
     * Writes the text under the shadowed external storage root, making the parent folders first;
     * the returned File lets a test check later that it was deleted.
     */
    private fun storageFile(path: String, text: String): File =
        File(Environment.getExternalStorageDirectory(), path).apply {
            parentFile!!.mkdirs()
            writeText(text)
        }

    private fun s(id: Int) = app.getString(id)

    /**
     * These casts rely on the generated binding classes; if a layout renames or retypes a binding,
     * the test fails here with a ClassCastException.
     */
    private fun binding(activity: KillVirusAc) = activity.mDatabind as VirusBindingImpl

    private fun warn(activity: KillVirusAc) = binding(activity).warnBinding as KillVirusBinding

    private fun complete(activity: KillVirusAc) = binding(activity).headerBinding as ScanResultBinding

    /** The texts of each row on screen, in order. */
    private fun rows(activity: KillVirusAc): List<List<String>> {
        val list = warn(activity).recyclerView
        // A hidden warn view counts as no rows, even if the recycler view still holds children.
        if (warn(activity).root.visibility != View.VISIBLE) return emptyList()
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun button(activity: KillVirusAc, row: Int): View =
        warn(activity).recyclerView.getChildAt(row).findViewById<View>(R.id.solve_btn)!!

    /**
     * Collects every TextView's text depth-first in child order, so a row yields its texts in the
     * order its layout nests them.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The finished state: the result header is shown, the warn and list views are gone, and the
     * header carries the three texts of a completed clean.
     */
    private fun assertSafe(activity: KillVirusAc) {
        val complete = complete(activity)
        assertEquals(View.VISIBLE, complete.root.visibility)
        assertEquals(View.GONE, warn(activity).root.visibility)
        assertEquals(View.GONE, binding(activity).listBinding.root.visibility)
        assertEquals(s(R.string.virus_complete_txt), complete.valueText.text.toString())
        assertEquals(s(R.string.phone_safe_txt), complete.subtitleText.text.toString())
        assertEquals(s(R.string.back_home_txt), complete.titleText.text.toString())
    }

    /**
     * Twenty milliseconds of main-looper time per step is enough for posted UI updates, while
     * timed work further out waits for later steps.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main thread (the scan works on its own thread) until the screen shows it. */
    private fun waitFor(done: () -> Boolean) {
        // The limit is twenty seconds of wall-clock time, not looper time, because the scan thread
        // runs in real time; on timeout check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
