/*
 * Runs SimilarScanTask over PNGs that TestPhotos writes into the shadowed camera folder, with
 * native graphics so the photos really decode. Each test writes its photos, and scan() then starts
 * the task on the thread pool with hash threshold 14. scan() idles the main looper until the task
 * finishes and reads the rows that SimilarCallbacks delivered to the view model's scanner. Rows of
 * one group share a hash in shaA, and isCheck separates the kept photo from the rest.
 */
package similarimage

import android.os.AsyncTask
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.similar.SimilarViewModel
import session.CleanSession
import java.io.File
import similar.SimilarCallbacks
import similarimage.TestPhotos.CORNERS
import similarimage.TestPhotos.RIGHT_HALF
import similarimage.TestPhotos.camera
import similarimage.TestPhotos.TOP_HALF
import similarimage.TestPhotos.flip
import similarimage.TestPhotos.write
import kotlin.jvm.internal.Ref

/**
 * The similar scan behind the clean-cache SDK's check of the app (which refuses it): its rules,
 * hash distance, time window, the photo kept.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimilarScanTaskTest {

    @Test
    fun photosWithinFourteenDifferentBitsGroup() {
        write("a.png", TOP_HALF)
        // Fourteen flipped bits sits at the threshold, so a.png and b.png group; d.png's fifteen
        // is one past it, so c.png and d.png stay apart.
        write("b.png", flip(TOP_HALF, 14))
        write("c.png", RIGHT_HALF)
        write("d.png", flip(RIGHT_HALF, 15))
        // Photos of one group carry the same hash string, so one key means exactly one group.
        val groups = scan().groupBy { it.shaA }
        assertEquals(1, groups.size)
        val (hash, rows) = groups.entries.single()
        assertEquals(listOf("a.png", "b.png"), rows.map { it.path!!.substringAfterLast('/') }.sorted())
        // The group's hash is its first photo's 8 x 8 pattern, bit for bit.
        assertTrue(hash, hash in listOf(TOP_HALF.toString(), flip(TOP_HALF, 14).toString()))
    }

    @Test
    fun onlyPhotosTakenWithinTheWindowGroup() {
        // Seconds since the epoch; TestPhotos stores the value as the file's modification time in
        // milliseconds.
        val t = 1_700_000_000L
        write("x.png", CORNERS, takenSeconds = t)
        // An hour apart with a slightly different shade still groups, but three days apart does
        // not, even though the pattern is the same.
        write("y.png", CORNERS, shade = 5, takenSeconds = t + 3600)
        write("z.png", CORNERS, shade = 10, takenSeconds = t + 3 * 86400)
        val rows = scan()
        assertEquals(listOf("x.png", "y.png"), rows.map { it.path!!.substringAfterLast('/') }.sorted())
    }

    @Test
    fun theLargestPhotoIsKeptTheOthersChecked() {
        // At 256 pixels square against the default 64, big.png is the largest; it alone stays
        // unchecked, and the two smaller copies come back checked.
        val big = write("big.png", TOP_HALF, px = 256)
        write("small.png", TOP_HALF, shade = 10)
        write("small2.png", TOP_HALF, shade = 20)
        val rows = scan()
        assertEquals(3, rows.size)
        assertEquals(big.path, rows.single { !it.isCheck }.path)
    }

    /** Photos that cannot be decoded join no group; a storage root that cannot be listed adds none. */
    @Test
    fun unreadablePhotosAndAnUnlistableRootEndTheScanEmpty() {
        // Text saved under .jpg names, so decoding fails for both.
        File(camera.apply { mkdirs() }, "bad1.jpg").writeText("not a photo")
        File(camera, "bad2.jpg").writeText("not a photo")
        val model = SimilarViewModel()
        assertEquals(emptyList<DocumentInfo>(), scan(model))
        // The empty result also sets the model's isEmpty flag.
        assertTrue(model.isEmpty.get()!!)
        // Points external storage at a folder that does not exist, so the storage root cannot be
        // listed.
        ShadowEnvironment.setExternalStorageDirectory(File(camera, "missing").toPath())
        assertEquals(emptyList<DocumentInfo>(), scan())
    }

    private fun scan(model: SimilarViewModel = SimilarViewModel()): List<DocumentInfo> {
        val task = startScan(model)
        val end = System.currentTimeMillis() + 20_000
        // Polls wall-clock time because the task runs on a pool thread; idling the main looper
        // lets its posted callbacks run. After twenty seconds it stops waiting, and the value!!
        // below fails if nothing was delivered.
        while (task.status != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.scanner.value!!
    }

    companion object {
        /**
         * Starts the scan behind the cloud client's check as its third message does, hash
         * threshold 14, its rows to [model].
         */
        fun startScan(model: SimilarViewModel): AsyncTask<*, *, *> {
            // Ref holders of the kind the callbacks' constructor takes; the row list starts empty.
            val rows = Ref.ObjectRef<ArrayList<Any>>()
            rows.element = ArrayList()
            // The shared context is set before the task is created and started.
            CleanSession.appContext = RuntimeEnvironment.getApplication()
            val task = SimilarScanTask()
            task.listener = SimilarCallbacks(model, Ref.LongRef(), rows)
            task.hashThreshold = 14
            // Runs on the shared thread pool rather than the serial default executor, and returns
            // the task so scan() can poll its status.
            return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }
}
