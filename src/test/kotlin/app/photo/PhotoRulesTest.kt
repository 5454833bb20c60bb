/*
 * Tests the photo tab's grouping rules on a bare PhotoViewModel, with no screen. Each test hands
 * the photos to the model, runs one grouping coroutine to the end with runBlocking, and reads the
 * result back from the model's fields. One test checks where the size bands meet; the other checks
 * which names count as screenshots.
 */
package app.photo

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.img.PhotoViewModel

/** The rules the photo tab groups by. */
@RunWith(RobolectricTestRunner::class)
class PhotoRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The photos go in through deleteEvent, the list the coroutines below group; each call builds
     * a fresh model.
     */
    private fun model(vararg photos: DocumentInfo) = PhotoViewModel().also { it.deleteEvent.setValue(photos.toList()) }

    @Test
    fun sizeBandsMeetAtTheirEdges() {
        // Each boundary is straddled: 1,048,576 is 1 MiB, 3,145,728 is 3 MiB, 15,728,640 is 15
        // MiB. The expected map puts exactly 1 MiB and 3 MiB in the upper band, but exactly 15 MiB
        // stays large.
        val sizes = longArrayOf(1_048_575, 1_048_576, 3_145_727, 3_145_728, 15_728_640, 15_728_641)
        val model = model(*sizes.map { DocumentInfo(name = "IMG_$it.jpg", size = it) }.toTypedArray())

        runBlocking { SizeGroupingCoroutine(model, app).invokeSuspend() }
        // refreshEvent is read only after the main looper has run, unlike the screenshot fields
        // read straight after the coroutine.
        shadowOf(Looper.getMainLooper()).idle()

        // Each band title maps to its photo sizes in order.
        val bands = model.refreshEvent.value!!.associate { group -> group.title to group.infos.map { (it as DocumentInfo).size } }
        assertEquals(
            mapOf(
                app.getString(R.string.massive_pictures) to listOf(15_728_641L),
                app.getString(R.string.large_pictures) to listOf(3_145_728L, 15_728_640L),
                app.getString(R.string.medium_pictures) to listOf(1_048_576L, 3_145_727L),
                app.getString(R.string.small_pictures) to listOf(1_048_575L)
            ),
            bands
        )
    }

    @Test
    fun screenshotsAreMatchedWhateverTheCase() {
        val model = model(
            DocumentInfo(name = "Screenshot_20240101.png"),
            DocumentInfo(name = "my_screenshot.jpg"),
            DocumentInfo(name = "IMG_20240101.jpg")
        )

        // "Screenshot_" and "my_screenshot" both match despite their case; "IMG_" does not, hence
        // a count of 2.
        runBlocking { ScreenshotFilterCoroutine(model, app).invokeSuspend() }

        assertEquals(2, model.selectedCount.get())
        assertEquals(listOf("Screenshot_20240101.png", "my_screenshot.jpg"), model.screenshotPhotos.get()!!.map { it.name })
    }
}
