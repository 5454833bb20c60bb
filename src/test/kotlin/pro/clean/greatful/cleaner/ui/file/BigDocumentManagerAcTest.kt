/*
 * Tests the large-file screen against a Robolectric content provider holding nine MediaStore rows.
 * Each row is backed by a small real file under Download, but its SIZE column records a whole
 * number of MiB. Every test starts the activity through open(), which idles the main looper until
 * the adapter lists a first scan. choose() then picks a spinner entry and waits for a list other
 * than the one shown before, so each filter check reads a fresh scan. The delete test also checks
 * the files on disk, the stored cleaned total and the next activity started.
 */
package pro.clean.greatful.cleaner.ui.file

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.CommonHintBinding
import app.dialog.FileDetailsDialog
import app.photo.TestMediaStore
import app.prefs.SpUtilsProvider
import format.TextFormatter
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
import org.robolectric.shadows.ShadowDialog
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.view.sponner.NiceSpinner
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BigDocumentManagerAcTest {
    /**
     * Bytes in one MiB. It is multiplied into the SIZE column, so 60 becomes 62,914,560.
     */
    private val mb = 1024 * 1024L
    /**
     * Keeps insertion order and is keyed by display name, so tests can look up the real File on
     * disk after a delete.
     */
    private val files = LinkedHashMap<String, File>()

    @Before
    fun addFiles() {
        // The provider must be registered under the MediaStore authority before add inserts, or
        // the resolver calls would have nowhere to go.
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        val all = MediaStore.Files.getContentUri("external")
        add("clip.mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", 30)
        add("song.mp3", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/mpeg", 12)
        add("photo.jpg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", 11)
        add("app.apk", all, "application/vnd.android.package-archive", 25)
        add("report.pdf", all, "application/pdf", 60)
        add("backup.zip", all, "application/zip", 15)
        add("disk.iso", all, "application/x-iso9660-image", 40)
        // The first test expects this 2 MiB video to be absent from the unfiltered scan.
        add("small.mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", 2)
        // Dated 100 days back, so the time filter in timeFilterLeavesOutFilesModifiedBefore drops
        // it.
        add("old.pdf", all, "application/pdf", 20, daysOld = 100)
    }

    /**
     * The file's content is only its name, so its real length is tiny. The sizes the screen shows
     * and filters on come from the SIZE value written here.
     */
    private fun add(name: String, uri: Uri, mime: String, sizeMb: Long, daysOld: Long = 0) {
        val file = File(Environment.getExternalStorageDirectory(), "Download/$name")
        file.parentFile!!.mkdirs()
        file.writeText(name)
        files[name] = file
        // Seconds since the epoch, the unit DATE_ADDED and DATE_MODIFIED use. With daysOld = 100,
        // it subtracts 8,640,000 s.
        val time = System.currentTimeMillis() / 1000 - daysOld * 24 * 60 * 60
        RuntimeEnvironment.getApplication().contentResolver.insert(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.SIZE, sizeMb * mb)
            put(MediaStore.MediaColumns.DATE_ADDED, time)
            put(MediaStore.MediaColumns.DATE_MODIFIED, time)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.TITLE, name)
            put("title_key", name)
        })
    }

    /** Starts the screen and waits for its first scan. */
    private fun open(): BigDocumentManagerAc {
        val ac = Robolectric.buildActivity(BigDocumentManagerAc::class.java).setup().get()
        awaitScan(ac, null)
        return ac
    }

    /** Waits until a scan result other than [before] is listed and the scan overlay is gone. */
    private fun awaitScan(ac: BigDocumentManagerAc, before: Any?): List<String> {
        // Up to 300 rounds of 100 ms looper time, each with a 10 ms real sleep for background
        // threads, before the test fails.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val data = ac.bigFileAdapter.data
            // The comparison is by identity: choose passes the adapter's old list, so only a newly
            // set list counts. An empty list counts only once the empty view is shown, which tells
            // an empty match apart from a scan still running.
            if (data !== before && (data.isNotEmpty() || ac.bigFileAdapter.hasEmptyView())) {
                // Another 6 s of looper time lets delayed posts run before views are read, such as
                // hiding the scan overlay.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
                return names(ac)
            }
            Thread.sleep(10)
        }
        throw AssertionError("the scan listed nothing")
    }

    /**
     * The list is sorted so that assertions do not depend on the screen's order. The !! fails the
     * test on a row without a name.
     */
    private fun names(ac: BigDocumentManagerAc) = ac.bigFileAdapter.data.map { it.name!! }.sorted()

    /** Picks an entry of a spinner through its drop-down list; the screen scans again. */
    private fun choose(ac: BigDocumentManagerAc, spinnerId: Int, position: Int): List<String> {
        val before = ac.bigFileAdapter.data
        ac.findViewById<NiceSpinner>(spinnerId)!!.performClick()
        // performItemClick returns false when the popup has no item at that position, and the
        // assert turns that into a failure.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.performItemClick(position))
        return awaitScan(ac, before)
    }

    private fun row(ac: BigDocumentManagerAc, name: String): View {
        val list = ac.bigFileAdapter.recyclerView
        val index = ac.bigFileAdapter.data.indexOfFirst { it.name == name }
        // A RecyclerView only binds holders for laid-out rows. Scrolling and idling first keeps
        // findViewHolderForAdapterPosition from returning null.
        list.scrollToPosition(index)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /**
     * Walks depth-first, so texts come out in view order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachTypeListsItsMatchingFiles() {
        val ac = open()
        assertEquals(
            listOf("app.apk", "backup.zip", "clip.mp4", "disk.iso", "old.pdf", "photo.jpg", "report.pdf", "song.mp3"),
            names(ac)
        )
        val byType = listOf(
            listOf("app.apk"), listOf("song.mp3"), listOf("photo.jpg"), listOf("clip.mp4"),
            listOf("old.pdf", "report.pdf"), listOf("backup.zip"), listOf("disk.iso")
        )
        // Type entry i + 1 maps to byType[i]. For example, entry 5 yields the two PDFs, and the
        // time filter test reuses that entry.
        byType.forEachIndexed { i, expected -> assertEquals(expected, choose(ac, R.id.type_spinner, i + 1)) }
    }

    @Test
    fun sizeFilterKeepsLargerFilesAndShowsEmptyStateWithoutMatch() {
        val ac = open()
        // Entry 2 keeps only the 60 MiB report, dropping disk.iso at 40 MiB. Entry 4 matches
        // nothing, so the empty view must show.
        assertEquals(listOf("report.pdf"), choose(ac, R.id.size_spinner, 2))
        assertEquals(emptyList<String>(), choose(ac, R.id.size_spinner, 4))
        assertTrue(texts(ac.bigFileAdapter.recyclerView).contains("Nothing found"))
    }

    @Test
    fun timeFilterLeavesOutFilesModifiedBefore() {
        val ac = open()
        // Entry 5 narrows the list to the two PDFs before the time filter is applied.
        choose(ac, R.id.type_spinner, 5)
        assertEquals(listOf("report.pdf"), choose(ac, R.id.time_spinner, 2))
    }

    @Test
    fun detailsShowNameSizeAndPath() {
        val ac = open()
        // lay1 inside a row opens the details dialog for that file.
        row(ac, "report.pdf").findViewById<View>(R.id.lay1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as FileDetailsDialog
        assertTrue(dialog.isShowing)
        val shown = texts(dialog.window!!.decorView)
        // The size shown must match the formatted SIZE value of 60 MiB, not the file's real
        // length.
        assertTrue(shown.toString(), shown.containsAll(listOf("report.pdf", TextFormatter.format(60 * mb), files["report.pdf"]!!.absolutePath)))
    }

    @Test
    fun deleteRemovesCheckedFilesCountsThemAndOpensCompleteScreen() {
        val ac = open()
        row(ac, "clip.mp4").findViewById<View>(R.id.check_view)!!.performClick()
        row(ac, "backup.zip").findViewById<View>(R.id.check_view)!!.performClick()
        // With two rows checked, the button opens the confirmation dialog. Tapping its messageText
        // confirms the delete.
        ac.mDatabind.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ac.choiceDialog!!.binding as CommonHintBinding
        assertEquals(ac.getString(R.string.delete_txt), confirm.messageText.text.toString())
        confirm.messageText.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Polls as awaitScan does, stopping once the activity finishes after the delete.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (ac.isFinishing) break
            Thread.sleep(10)
        }
        assertFalse(files["clip.mp4"]!!.exists())
        assertFalse(files["backup.zip"]!!.exists())
        assertTrue(files["report.pdf"]!!.exists())
        // 45 MiB is the SIZE values of the two checked rows: clip.mp4 at 30 plus backup.zip at 15.
        assertEquals(45 * mb, SpUtilsProvider.getSpUtils().getLong("clean_total", 0L))
        assertEquals("pro.clean.greatful.cleaner.ui.complete.CompleteAc", app.nextStartedActivity.component!!.className)
    }
}
