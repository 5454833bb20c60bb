package pro.clean.greatful.cleaner.ui.wifi

import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlebex.wifisdk.wifiscan.WifiScanClient
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The Wi-Fi screen on a Wi-Fi connected at a loopback address (127.0.0.2, gateway 127.0.0.1): every
 * address of 127.0.0.0/24 answers, names come from the test hosts file (jdk.net.hosts.file), MACs
 * from an ARP table the test writes (wifisdk.arp), the router from an SSDP answer on 127.0.0.1:1900.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // a tall screen: the two lists share what the header leaves
class WifiAcTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("\"HomeNet\"")
            shadowOf(it).setBSSID("00:17:88:01:02:03")
            shadowOf(it).setMacAddress("00:03:93:aa:bb:cc")
            shadowOf(it).setNetworkId(1)
            shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.2"))
        })
        // DhcpInfo addresses are little-endian: 127.0.0.1.
        wifi.setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f })
        wifi.setScanResults(listOf(ShadowScanResult.newInstance("HomeNet", "00:17:88:01:02:03", "[WPA2-PSK-CCMP][ESS]", -50, 2412)))
        // The SDK reads the ARP table for apps that target API 32 and below.
        app.applicationInfo.targetSdkVersion = Build.VERSION_CODES.S_V2
        val arp = File.createTempFile("arp", ".txt").apply {
            writeText("""
                IP address       HW type     Flags       HW address            Mask     Device
                127.0.0.1        0x1         0x2         00:17:88:01:02:03     *        wlan0
                127.0.0.7        0x1         0x2         b8:27:eb:12:34:56     *        wlan0
                127.0.0.9        0x1         0x2         00:00:0c:9a:bc:de     *        wlan0
            """.trimIndent())
        }
        System.setProperty("wifisdk.arp", arp.path)
    }

    @Test
    fun runsTheChecksAndListsTheHostsOfTheSubnet() {
        val searches = mutableListOf<String>()
        val router = ssdpRouter(searches)
        val screen = Robolectric.buildActivity(WifiAc::class.java).setup().get()
        waitFor(60) { screen.deviceAdapter.data.isNotEmpty() }
        router.close()

        assertEquals(1, searches.size)
        assertEquals("HomeNet", screen.mViewModel.wifiName.get())
        // Five checks, each done: WPA2 is no risk, nor is anything else here.
        assertEquals(List(5) { false to 1 }, screen.networkAdapter.data.map { it.loading to it.wifiItem.isSafe })

        val devices = screen.deviceAdapter.data.associateBy { it.ipAddress }
        // The sweep (gateway skipped: it comes from SSDP) and the router.
        assertEquals((0..254).map { "127.0.0.$it" }.toSet(), devices.keys)
        fun row(ip: String) = devices.getValue(ip).let { listOf(it.name, it.macAddress, it.manufacturer) }
        assertEquals(listOf("printer", "b8:27:eb:12:34:56", "Raspberry Pi Foundation"), row("127.0.0.7"))
        assertEquals(listOf("unknown", "00:00:0c:9a:bc:de", "Cisco Systems, Inc"), row("127.0.0.9"))
        assertEquals(listOf("Router", "00:17:88:01:02:03", "Philips Lighting BV"), row("127.0.0.1"))
        assertEquals(listOf("unknown", "Unknown", "unknown"), row("127.0.0.5"))
        assertEquals(listOf(Build.MODEL, "00:03:93:aa:bb:cc", Build.MANUFACTURER), row("127.0.0.2"))

        // On screen: the printer's row, and the scan's end and cost times.
        val list = allOf(screen.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter === screen.deviceAdapter }
        list.scrollToPosition(screen.deviceAdapter.data.indexOf(devices.getValue("127.0.0.7")))
        idle()
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("printer", "127.0.0.7", "b8:27:eb:12:34:56", "HomeNet")))
        assertTrue(screen.mViewModel.costTime.get()!!.matches(Regex("\\d+\\.\\d s")))
        assertTrue(screen.mViewModel.networkInfo.get()!!.isNotEmpty())
    }

    @Test
    fun withWifiOffTheScreenSaysSo() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val screen = Robolectric.buildActivity(WifiAc::class.java).setup().get()
        waitFor(15) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wi-Fi is not connected", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.deviceAdapter.data.isEmpty())
    }

    @Test
    fun aPublicNameResolvedIntoAPrivateRangeIsDnsSpoofing() {
        val client = WifiScanClient.Builder(app).build()
        assertEquals(0, client.checkDnsSpoofing())
        System.setProperty("wifisdk.dns.www.bing.com", "172.20.0.8")
        try {
            assertEquals(1, client.checkDnsSpoofing())
        } finally {
            System.clearProperty("wifisdk.dns.www.bing.com")
        }
    }

    /** Answers the scan's M-SEARCH on 127.0.0.1:1900 as a router (an Internet gateway device). */
    private fun ssdpRouter(searches: MutableList<String>): DatagramSocket {
        val socket = DatagramSocket(1900, InetAddress.getByName("127.0.0.1"))
        Thread {
            val packet = DatagramPacket(ByteArray(1024), 1024)
            runCatching {
                socket.receive(packet)
                synchronized(searches) { searches += String(packet.data, 0, packet.length).lineSequence().first() }
                val reply = "HTTP/1.1 200 OK\r\nLOCATION: http://127.0.0.1:5000/desc.xml\r\n" +
                    "ST: urn:schemas-upnp-org:device:InternetGatewayDevice:1\r\n\r\n"
                socket.send(DatagramPacket(reply.toByteArray(), reply.length, packet.socketAddress))
            }
        }.start()
        return socket
    }

    private fun waitFor(seconds: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun texts(root: View) = allOf(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun allOf(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allOf(view.getChildAt(it)) } else emptyList()
}
