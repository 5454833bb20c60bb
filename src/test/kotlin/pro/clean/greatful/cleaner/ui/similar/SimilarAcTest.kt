package pro.clean.greatful.cleaner.ui.similar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.photo.TestMediaStore
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.data.bean.DocumentInfo
import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc
import pro.clean.greatful.cleaner.ui.img.confirm
import similarimage.SimilarScanTaskTest.Companion.startScan
import similarimage.TestPhotos.CORNERS
import similarimage.TestPhotos.RIGHT_HALF
import similarimage.TestPhotos.TOP_HALF
import similarimage.TestPhotos.write

/**
 * The similar-photos screen on camera photos in MediaStore, its cloud gate answered by a server on
 * this machine (lorlebex.host) that refuses the app; the scan behind the gate started as the
 * client's third message starts it (SimilarScanTaskTest.startScan).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimilarAcTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        synchronized(requests) { requests.clear() }
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        // All files access, as the photo tab asks before it opens the screen.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    }

    @Test
    fun theScanBehindTheCheckShowsTheTwoGroupsAndDeletesTheChosenPhoto() {
        val a1 = write("a1.png", TOP_HALF, px = 128)
        val a2 = write("a2.png", TOP_HALF, shade = 10)
        val b1 = write("b1.png", RIGHT_HALF, px = 128)
        val b2 = write("b2.png", RIGHT_HALF, shade = 10)
        val c = write("c.png", CORNERS)
        TestMediaStore.add(a1, a2, b1, b2, c)

        val similar = Robolectric.buildActivity(SimilarAc::class.java).setup().get()
        // The cloud refuses the app; the scan behind its check then runs into the screen, as the
        // client's third message would start it.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        startScan(similar.mViewModel)
        val details = awaitDetails()!!
        val list = details.getParcelableArrayListExtra("data_list", DocumentInfo::class.java)!!
        // Two groups: a header, then the photo kept (the larger) unchecked and the other checked.
        assertEquals(listOf("2 Similar", a1.path, a2.path, "2 Similar", b1.path, b2.path),
            list.map { if (it.dataType == 1) it.title else it.path })
        assertEquals(listOf(false, true, false, true), list.filter { it.dataType == 0 }.map { it.isCheck })

        val screen = Robolectric.buildActivity(PhotoDetailsAc::class.java, details).setup().get()
        idle()
        assertEquals(2, texts(screen.window.decorView).count { it == "2 Similar" })
        // Select, tick a2, delete, confirm.
        click(screen.window.decorView, app.getString(R.string.select_txt))
        idle()
        val rows = allOf(screen.window.decorView).filterIsInstance<RecyclerView>().first()
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.check_view)!!.performClick()
        click(screen.window.decorView, app.getString(R.string.delete_txt))
        idle()
        confirm()
        // The delete job ends with its toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Delete Success" }
        assertFalse(a2.exists())
        assertTrue(a1.exists() && b1.exists() && b2.exists() && c.exists())
    }

    @Test
    fun aRefusedCleanRequestEndsTheScan() {
        TestMediaStore.add(write("a1.png", TOP_HALF), write("a2.png", TOP_HALF, shade = 10))
        val screen = Robolectric.buildActivity(SimilarAc::class.java).setup().get()
        assertNull(awaitDetails(screen))
        assertEquals(listOf("GET /sdk/info/3.0.4.20231010", "POST /v3/clean"), requests)
        assertEquals("Initialization failed with error 8", ShadowToast.getTextOfLatestToast())
        assertEmptyShown(screen)
    }

    private fun assertEmptyShown(activity: Activity) {
        idle()
        val root = activity.window.decorView
        val empty = allOf(root).filterIsInstance<TextView>().single { it.text.toString() == "Nothing found" }
        assertTrue(empty.isShown)
        assertFalse(allOf(root).single { it.id == R.id.scann_cons }.isShown)
    }

    /**
     * Runs the screen's count (5 s) and scan: the details' intent once it opens them, or null once
     * [screen] (if given) has ended both without opening them.
     */
    private fun awaitDetails(screen: SimilarAc? = null): Intent? {
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity
            started != null || screen != null && screen.isScanStarted && !screen.blockBack
        }
        return started
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun click(root: View, text: String) =
        allOf(root).filterIsInstance<TextView>().last { it.text.toString() == text && it.isShown }.performClick()

    private fun texts(root: View) = allOf(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun allOf(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allOf(view.getChildAt(it)) } else emptyList()

    companion object {
        val requests = mutableListOf<String>()

        /**
         * The vendor's cloud on this machine: 200 to the host check, 403 to the clean request (the
         * check of the app's package and signature, which this app does not pass).
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                synchronized(requests) { requests += "${exchange.requestMethod} ${exchange.requestURI.path}" }
                exchange.requestBody.readBytes()
                val status = if (exchange.requestURI.path.endsWith("/clean")) 403 else 200
                exchange.sendResponseHeaders(status, -1)
                exchange.close()
            }
            start()
            System.setProperty("lorlebex.host", "http://127.0.0.1:${address.port}/")
        }
    }
}
