package com.lorlebex.wifisdk.wifiscan

import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.lorlebex.wifisdk.deviceinfo.DeviceInfo
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The scan's work behind the SDK's key check (which refuses this app): the five checks and the
 * device sweep, on a Wi-Fi connected at a loopback address (127.0.0.2, gateway 127.0.0.1). Every
 * address of 127.0.0.0/24 answers, names come from the test hosts file (jdk.net.hosts.file), MACs
 * from an ARP table the test writes (wifisdk.arp), the router from an SSDP answer on 127.0.0.1:1900.
 */
@RunWith(RobolectricTestRunner::class)
class WifiScanClientTest {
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
        val client = WifiScanClient.Builder(app).build()
        // As startWifiScan runs them: the pings first, the five checks, then the sweep.
        val tasks = client.submitPingTasks()
        // WPA2 is no risk, nor is anything else here.
        assertEquals(List(5) { 0 }, listOf(client.checkWifiAuth(), client.checkArpSpoofing(),
            client.checkSslStrip(), client.checkSslSplit(), client.checkDnsSpoofing()))
        val searches = mutableListOf<String>()
        val router = ssdpRouter(searches)
        val devices = (client.findDevices(tasks) as List<DeviceInfo>).associateBy { it.ipAddress }
        router.close()

        assertEquals(1, searches.size)
        // The sweep (gateway skipped: it comes from SSDP) and the router.
        assertEquals((0..254).map { "127.0.0.$it" }.toSet(), devices.keys)
        fun row(ip: String) = devices.getValue(ip).let { listOf(it.name, it.macAddress, it.manufacturer) }
        assertEquals(listOf("printer", "b8:27:eb:12:34:56", "Raspberry Pi Foundation"), row("127.0.0.7"))
        assertEquals(listOf("unknown", "00:00:0c:9a:bc:de", "Cisco Systems, Inc"), row("127.0.0.9"))
        assertEquals(listOf("Router", "00:17:88:01:02:03", "Philips Lighting BV"), row("127.0.0.1"))
        assertEquals(listOf("unknown", "Unknown", "unknown"), row("127.0.0.5"))
        assertEquals(listOf(Build.MODEL, "00:03:93:aa:bb:cc", Build.MANUFACTURER), row("127.0.0.2"))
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

    @Test
    fun aGatewayWithAnotherMacThanTheAccessPointIsArpSpoofing() {
        File(System.getProperty("wifisdk.arp")!!).writeText("""
            IP address       HW type     Flags       HW address            Mask     Device
            127.0.0.1        0x1         0x2         de:ad:be:ef:00:01     *        wlan0
        """.trimIndent())
        assertEquals(1, WifiScanClient.Builder(app).build().checkArpSpoofing())
    }

    @Test
    fun aReplyWithoutAFullLocationUrlIsSkipped() {
        val router = ssdpRouter(mutableListOf(), listOf("127.0.0.1:5000/desc.xml", "http://127.0.0.1:5000/desc.xml"))
        val devices = SSDP().request()
        router.close()
        assertEquals(mapOf("127.0.0.1" to "Router"), devices)
    }

    /**
     * Answers the scan's M-SEARCH on 127.0.0.1:1900 as a router (an Internet gateway device), once
     * for each location.
     */
    private fun ssdpRouter(
        searches: MutableList<String>,
        locations: List<String> = listOf("http://127.0.0.1:5000/desc.xml")
    ): DatagramSocket {
        val socket = DatagramSocket(1900, InetAddress.getByName("127.0.0.1"))
        Thread {
            val packet = DatagramPacket(ByteArray(1024), 1024)
            runCatching {
                socket.receive(packet)
                synchronized(searches) { searches += String(packet.data, 0, packet.length).lineSequence().first() }
                for (location in locations) {
                    val reply = "HTTP/1.1 200 OK\r\nLOCATION: $location\r\n" +
                        "ST: urn:schemas-upnp-org:device:InternetGatewayDevice:1\r\n\r\n"
                    socket.send(DatagramPacket(reply.toByteArray(), reply.length, packet.socketAddress))
                }
            }
        }.start()
        return socket
    }
}
