/*
 * Tests the network speed screen against an HttpServer in the companion. The server starts once
 * for the class on a free loopback port, and its address reaches the screen through the
 * speedtest.url system property. Tests tap buttons by their visible text. waitFor alternates short
 * main-looper idles with 1 ms sleeps for up to 20 s, so the download thread's posts run. The
 * served list is filled by the /endless handler on server threads under its own lock, and tells
 * whether each request's client closed the connection.
 */
package pro.clean.greatful.cleaner.ui.network

import android.net.ConnectivityManager
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The speed test against a server on this machine (speedtest.url): /file sends 1,200,000 bytes at
 * 400,000 bytes a second, /endless sends without a length until the client goes.
 */
@RunWith(RobolectricTestRunner::class)
class NetWorkSpaceAcTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheSpeedItMeasured() {
        // Set before the screen is built, so the run is aimed at /file.
        System.setProperty("speedtest.url", "$base/file")
        val screen = Robolectric.buildActivity(NetWorkSpaceAc::class.java).setup().get()
        click(screen.window.decorView, "Start")
        waitFor { !screen.isRunning }

        val shown = screen.mViewModel.downloadSpeed.get()!!
        // Splits text such as "412 kB" into "412" and "kB".
        val (number, unit) = Regex("([\\d.]+) (\\w+)").find(shown)!!.destructured
        // Units are decimal: "412 kB" becomes 412,000 bytes a second.
        val bytesPerSecond = number.toDouble() * mapOf("B" to 1, "kB" to 1_000, "MB" to 1_000_000).getValue(unit)
        // /file sends 1,200,000 bytes over about 3 s of sleeps, near 400,000 B/s. The range leaves
        // slack for timing.
        assertTrue("$shown", bytesPerSecond in 200_000.0..520_000.0)
        assertTrue(texts(screen.window.decorView).containsAll(listOf(shown, "Start",
            app.getString(pro.clean.greatful.cleaner.R.string.data_usage_txt, Formatter.formatFileSize(app, 1_200_000)))))
        // The length was known and fully read, so progress ends at 100.
        assertEquals(100, screen.mViewModel.progress.get())
    }

    @Test
    fun stopEndsTheDownloadAndStartRunsAgain() {
        System.setProperty("speedtest.url", "$base/endless")
        val screen = Robolectric.buildActivity(NetWorkSpaceAc::class.java).setup().get()
        click(screen.window.decorView, "Start")
        // No length given: the progress counts against 10 MiB.
        waitFor { screen.mViewModel.progress.get()!! > 0 }
        // Only one request so far, so the screen does not retry while running.
        assertEquals(1, served.size)

        click(screen.window.decorView, "Stop")
        click(screen.window.decorView, "Start")
        // Waits until a second request has started, the first client has gone, and the new run
        // reports progress.
        waitFor { served.size == 2 && served[0] && screen.mViewModel.progress.get()!! > 0 }
        // The copy is taken under the lock because server threads write the list.
        assertEquals(listOf(true, false), synchronized(served) { served.toList() })
        assertTrue(screen.isRunning)

        click(screen.window.decorView, "Stop")
        waitFor { served[1] }
        assertEquals(listOf(true, true), synchronized(served) { served.toList() })
    }

    @Test
    fun withNoNetworkTheScreenSaysSo() {
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val screen = Robolectric.buildActivity(NetWorkSpaceAc::class.java).setup().get()
        click(screen.window.decorView, "Start")
        assertEquals("No Network", ShadowToast.getTextOfLatestToast())
        // Start is still shown, so no run began.
        assertTrue(texts(screen.window.decorView).contains("Start"))
    }

    /** The main looper runs all the time, so the download's hops to it cost nothing. */
    private fun waitFor(done: () -> Boolean) {
        // After 20 s it stops waiting; the assertions that follow then fail.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(1)
        }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun click(root: View, text: String) {
        // single() demands exactly one shown TextView with that text; hidden ones are skipped.
        allOf(root).filterIsInstance<TextView>().single { it.text.toString() == text && it.isShown }.performClick()
        idle()
    }

    private fun texts(root: View) = allOf(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Depth-first and root included, so children follow their parent.
     */
    private fun allOf(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allOf(view.getChildAt(it)) } else emptyList()

    companion object {
        /** One entry a request to /endless: whether the client has gone. */
        val served: MutableList<Boolean> = mutableListOf()

        // Port 0 picks a free port. The cached pool keeps an /endless request from blocking the
        // next one.
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = java.util.concurrent.Executors.newCachedThreadPool()
            createContext("/file") { exchange ->
                exchange.sendResponseHeaders(200, 1_200_000)
                exchange.responseBody.use { body -> repeat(60) { body.write(ByteArray(20_000)); body.flush(); Thread.sleep(50) } }
            }
            createContext("/endless") { exchange ->
                val index = synchronized(served) { served += false; served.size - 1 }
                // In HttpServer, a length of 0 means chunked encoding with no length given.
                exchange.sendResponseHeaders(200, 0)
                try {
                    // 3,000 writes of 8,192 bytes, 20 ms apart, outlast any test. A write fails
                    // with IOException once the client closes.
                    exchange.responseBody.use { body -> repeat(3_000) { body.write(ByteArray(8_192)); body.flush(); Thread.sleep(20) } }
                } catch (e: IOException) {
                    // Marks this request's client as gone.
                    synchronized(served) { served[index] = true }
                }
            }
            start()
        }
        // Built from the bound port, so it is only known after start().
        val base = "http://127.0.0.1:${server.address.port}"
    }
}
