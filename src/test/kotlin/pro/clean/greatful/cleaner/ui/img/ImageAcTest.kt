/*
 * Tests the single-photo screen, reached the way a tap in the details list reaches it. openPhoto
 * opens the details through openDetails, taps the photo row, and builds ImageAc from the intent
 * that tap started. TestMediaStore is installed before each test, and add then writes the photo.
 * Native graphics mode lets real JPEG decoding and encoding run, so the tests can compare file
 * sizes and see a decode fail.
 */
package pro.clean.greatful.cleaner.ui.img

import android.app.Activity
import android.view.View
import app.binding2.ButtonRowsBinding
import app.binding2.ImageActivityBinding
import app.photo.TestMediaStore
import app.photo.TestMediaStore.Companion.add
import app.photo.TestMediaStore.Companion.day
import app.photo.TestMediaStore.Companion.idleUntil
import app.photo.TestMediaStore.Companion.jpeg
import app.photo.TestMediaStore.Companion.paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pro.clean.greatful.cleaner.R

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageAcTest {
    @Before
    fun setUp() {
        TestMediaStore.install()
    }

    /** Opens the photo from the details list, as a tap on it does. */
    private fun openPhoto(): ImageAc {
        val details = openDetails()
        // Position 1, because position 0 of the details list is the day header.
        details.row(1, R.id.img1).performClick()
        return Robolectric.buildActivity(ImageAc::class.java, shadowOf(details).nextStartedActivity).setup().get()
    }

    @Test
    fun deleteRemovesThePhoto() {
        val photo = add("IMG_1.jpg", jpeg(1), day(2024, 5, 1))
        val screen = openPhoto()

        ((screen.mDatabind as ImageActivityBinding).toolbarLayout as View).performClick()
        confirm()

        assertTrue(!photo.exists() && paths().isEmpty())
        assertTrue(screen.isFinishing)
        // The screen reports the delete back through its result: RESULT_OK with isDelete set to
        // true.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("isDelete", false))
    }

    @Test
    fun compressWritesASmallerCopyOfThePhoto() {
        val photo = add("IMG_1.jpg", jpeg(1), day(2024, 5, 1))
        val screen = openPhoto()
        val binding = screen.mDatabind as ImageActivityBinding

        // titleView opens the compress card. tipsText picks the strength and button starts the
        // job, which confirm() then accepts.
        binding.titleView.performClick()
        val card = binding.iconView as ButtonRowsBinding
        card.tipsText.performClick()
        card.button.performClick()
        confirm()

        // compressMode going back to false marks the end of the job. idleUntil polls until then.
        idleUntil("the compressed copy") { screen.mViewModel.compressMode.get() == false }
        // single() fails unless exactly one copy was written under Pictures/snapstore.
        val copy = java.io.File(paths("Pictures/snapstore").single())
        // The copy must be non-empty and strictly smaller than the original.
        assertTrue("${copy.length()} < ${photo.length()}", copy.length() in 1 until photo.length())
        assertTrue(photo.exists())
    }

    @Test
    fun aPhotoThatCannotBeDecodedIsLeftUncompressed() {
        // These bytes are not an image, so decoding fails.
        val photo = add("IMG_1.jpg", "not an image".toByteArray(), day(2024, 5, 1))
        val screen = openPhoto()
        val binding = screen.mDatabind as ImageActivityBinding

        binding.titleView.performClick()
        val card = binding.iconView as ButtonRowsBinding
        card.tipsText.performClick()
        card.button.performClick()
        confirm()

        idleUntil("the compress to end") { screen.mViewModel.compressMode.get() == false }
        // A failed decode leaves no copy and keeps the original.
        assertTrue(paths("Pictures/snapstore").isEmpty() && photo.exists())
    }
}
