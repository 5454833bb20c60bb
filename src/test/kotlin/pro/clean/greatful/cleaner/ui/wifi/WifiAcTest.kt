package pro.clean.greatful.cleaner.ui.wifi

import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * The Wi-Fi screen as the app opens it: the scan's end (ActionLambda kind 9) reaches the SDK's
 * error paths. The checks and sweep behind the SDK's key check are WifiScanClientTest's.
 */
@RunWith(RobolectricTestRunner::class)
class WifiAcTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSdkRefusesTheAppAndTheScanEndsInItsError() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Gateway 127.0.0.1 (little-endian), so the pings sent before the key check stay on loopback.
        shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f })
        val screen = scanEnded()
        // The app holds no key for the SDK: error 8, no check run, no device, and the screen can be left.
        assertEquals("Wi-Fi scan failed with error 8", ShadowToast.getTextOfLatestToast())
        assertEquals(List(5) { true }, screen.networkAdapter.data.map { it.loading })
        assertTrue(screen.deviceAdapter.data.isEmpty())
        assertFalse(screen.blockBack)
    }

    @Test
    fun withWifiOffTheScreenSaysSo() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val screen = scanEnded()
        assertEquals("Wi-Fi is not connected", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.deviceAdapter.data.isEmpty())
    }

    /** Opens the screen and runs its count until the scan has reported its end in a toast. */
    private fun scanEnded(): WifiAc {
        val screen = Robolectric.buildActivity(WifiAc::class.java).setup().get()
        val end = System.currentTimeMillis() + 15_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        return screen
    }
}
