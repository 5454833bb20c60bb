/*
 * Tests the photo details list, opened through openDetails on photos added to TestMediaStore. It
 * covers deleting checked photos, writing a compressed copy, and the reward dialog a day header's
 * Delete offers. Rows are reached by adapter position: position 0 is the day header and photos
 * follow from 1. Each action ends in the shared confirm(), then idleUntil polls the view model's
 * isFinished flag or the adapter size until the background work is done.
 */
package pro.clean.greatful.cleaner.ui.img

import android.app.ProgressDialog
import android.graphics.BitmapFactory
import app.binding2.DialogActionBinding
import app.binding2.PhotoDetailsBindingImpl
import app.dialog.CompressDialog
import app.photo.TestMediaStore
import app.photo.TestMediaStore.Companion.add
import app.photo.TestMediaStore.Companion.day
import app.photo.TestMediaStore.Companion.idleUntil
import app.photo.TestMediaStore.Companion.jpeg
import app.photo.TestMediaStore.Companion.paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pro.clean.greatful.cleaner.R

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoDetailsAcTest {
    @Before
    fun setUp() {
        TestMediaStore.install()
    }

    @Test
    fun deleteRemovesTheChosenPhotos() {
        // All three photos share one day, so they form a single group under one header.
        val first = add("IMG_1.jpg", jpeg(1), day(2024, 5, 1))
        val second = add("IMG_2.jpg", jpeg(2), day(2024, 5, 1))
        val kept = add("IMG_3.jpg", jpeg(3), day(2024, 5, 1))
        val screen = openDetails()

        // Header, then the three photos of the day.
        screen.select(1, 2)
        (screen.mDatabind as PhotoDetailsBindingImpl).deleteButton.performClick()
        confirm()

        // A size of 2 means the header plus the one photo kept.
        idleUntil("the delete") { screen.mViewModel.isFinished.get() == true && screen.picturesAdapter.data.size == 2 }
        assertTrue(!first.exists() && !second.exists() && kept.exists())
        // paths() lists what is left in the store.
        assertEquals(listOf(kept.path), paths())
        // The kept photo now sits right after the header.
        assertEquals(kept.path, screen.picturesAdapter.data[1].path)
    }

    @Test
    fun compressWritesASmallerCopyOfThePhoto() {
        val photo = add("IMG_1.jpg", jpeg(1), day(2024, 5, 1))
        val screen = openDetails()
        val binding = screen.mDatabind as PhotoDetailsBindingImpl

        screen.select(1)
        binding.compressButton.performClick()
        // The strength card: the middle strength (half the quality), then compress.
        binding.footerLayout.tipsText.performClick()
        binding.footerLayout.button.performClick()
        confirm()

        idleUntil("the compressed copy") { screen.mViewModel.isFinished.get() == true }
        // single() fails unless exactly one copy was written.
        val copy = java.io.File(paths("Pictures/snapstore").single())
        assertTrue("${copy.length()} < ${photo.length()}", copy.length() in 1 until photo.length())
        // inJustDecodeBounds makes decodeFile read only the header into the options, with no
        // pixels.
        val picture = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(copy.path, picture)
        // The copy must still be a JPEG of 400 by 300.
        assertEquals(Triple("image/jpeg", 400, 300), Triple(picture.outMimeType, picture.outWidth, picture.outHeight))
        // Compressing writes a copy and keeps the original.
        assertTrue(photo.exists())
    }

    @Test
    fun theRewardDialogWatchesOnItsWatchButtonAndItsCloseOnlyDismisses() {
        add("IMG_1.jpg", jpeg(1), day(2024, 5, 1))
        val screen = openDetails()

        // The day header's Delete offers a video.
        screen.row(0, R.id.delete_txt).performClick()
        val offer = ShadowDialog.getLatestDialog() as CompressDialog
        val binding = offer.binding as DialogActionBinding
        // Waits until pending data bindings run, so the image drawable is set.
        idleUntil("the offer") { !binding.hasPendingBindings() }
        assertNotNull(binding.imageView.drawable)
        binding.imageView.performClick()
        idleUntil("the dismiss") { !offer.isShowing }
        // The image tap only dismissed the offer: no newer dialog was shown.
        assertTrue(ShadowDialog.getLatestDialog() === offer)

        screen.row(0, R.id.delete_txt).performClick()
        assertEquals("Watch a video", binding.titleView.text.toString())
        // No video is loaded yet, so the tap leads to a ProgressDialog.
        binding.titleView.performClick()
        // No video is ready yet: the screen waits for it.
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
    }
}
