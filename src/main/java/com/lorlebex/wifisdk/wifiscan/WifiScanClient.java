/*
 * Runs a Wi-Fi security scan on a background thread and reports each step to a WifiScanListener on
 * the main thread through a Handler, using integer message codes. A scan reads the current
 * connection, then checks the Wi-Fi authentication type, the gateway's ARP entry, an HTTPS
 * redirect, the server certificate and the DNS answers for public hosts; each check gives 0 or
 * riskValue. The full scan also pings every address of the gateway's /24 network in parallel and
 * reads the ARP table. It then merges those hosts with discovery and SSDP results into a
 * DeviceInfo list. The listener field marks a scan in progress: it is set when a scan starts and
 * cleared when a finished, error or cancel message is handled, and awaitPreviousScan orders each
 * new scan after the previous thread and its messages.
 */
package com.lorlebex.wifisdk.wifiscan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.util.Patterns;

import com.lorlebex.wifisdk.Utility;
import com.lorlebex.wifisdk.deviceinfo.DeviceInfo;
import com.lorlebex.wifisdk.service.NetworkDiscoveryScanner;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 *  WiFi Scan SDK Client. this class provided start and stop of wifii scan and listners of receive scan details
 */
public class WifiScanClient {

    /**
     * The package version
     */
    public static String version = "2.0.2";

    /**
     * Maps each IP address that answered a ping task to the name that task returned; cleared at
     * the start of each findDevices.
     */
    private HashMap<String, String> hostNames = new HashMap<>();
    /**
     * Maps IP address to MAC address as read from the ARP table, plus the phone's own entry;
     * filled by collectReachableHosts and read by populateDevices and by the SSDP entries in
     * findDevices.
     */
    private HashMap<String, String> macAddresses = new HashMap<>();
    /**
     * The merged device set keyed by IP address: populateDevices fills it, mergeDevices adds or
     * updates entries, and buildDeviceList turns its values into the result, so the result holds
     * at most one device per IP.
     */
    private HashMap<String, DeviceInfo> deviceInfos = new HashMap<>();
    /**
     * Status every check returns for a risk; 0 means no risk was found.
     */
    int riskValue = 1;
    /**
     * Counts progress messages handled on the main thread; reset to 0 when a scan starts and when
     * a scan is cancelled.
     */
    int progressCount = 0;
    private Context context;
    private WifiManager wifiManager;
    /**
     * Set by cancelScan, or by a start request during a running scan. The scan thread reads it
     * once, after the five checks, and notifyScanCanceled reports only while it is still true.
     */
    private Boolean cancelled = false;

    /**
     * Non-null while a scan is in progress. The start methods use it to choose between cancelling
     * and starting, and the finish, error and cancel handlers set it back to null.
     */
    private WifiScanListener listener;
    /**
     * Read from WifiInfo, so it may arrive wrapped in double quotes, which checkWifiAuth strips
     * before comparing.
     */
    private String ssid = "";
    private String localIp = "";

    private NetworkDiscoveryScanner discoveryScanner;
    /**
     * The callback that getDeviceWifiInfo registered, kept so releaseNetworkCallback can
     * unregister it; at most one is held at a time.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * The thread of the most recent scan; volatile because each new scan thread reads it and
     * replaces it in awaitPreviousScan.
     */
    private volatile Thread scanThread;
    private String deviceModel = "";
    private String manufacturer = "";

    /**
     * Reads the ARP table (ArpScan stands in for the native libarp_scan).
     * @return ARP entries as IP and MAC address pairs, packed "ip|mac||ip|mac".
     */
    private String arpScan() {
        return ArpScan.scan();
    }

    /**
     * The vendor's page the SSL checks open, https://www.sdk-vendor.example/. The system property
     * wifisdk.vendor points them at another address; unset, it is this machine, so no run or test
     * reaches outside.
     */
    static final String VENDOR_URL = System.getProperty("wifisdk.vendor", "https://127.0.0.1/");

    /**
     * MAC prefix to vendor name table from the oui.txt asset, loaded on the first device sweep and
     * kept for the life of the client. Keys are the first six characters of each line, and lookups
     * upper-case the prefix, so only upper-case keys in the file can match.
     */
    Hashtable macVendors = new Hashtable();

    /**
     * Builds a client from an Android Context; the context is used for system services, assets and
     * the API key check.
     */
    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public WifiScanClient build() {
            return new WifiScanClient(this);
        }
    }

    /**
     * Gets the WifiManager and requests a Wi-Fi scan so that checkWifiAuth later has scan results
     * to read. Then reads the current connection and creates the discovery scanner that
     * findDevices uses.
     */
    private WifiScanClient(Builder builder) {
        context = builder.context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.startScan();
        getDeviceWifiInfo(context);
        discoveryScanner = new NetworkDiscoveryScanner(context);
    }

    /**
     * Posts to the main-looper handler, so every listener callback runs on the main thread, in the
     * order the scan thread sent the messages.
     */
    private void sendMessage(int messageType, final Object obj) {
        Message msg = new Message();
        msg.what = messageType;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    //deal with UI update in the UI thread
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public final void handleMessage(Message msg)
        {
            // Codes: 1 start, 2 SSID ready, 3 one check done with its WifiItem, 4 error with an
            // int code, 5 finished with the WifiScanResult, 7 cancelled; any other code is
            // ignored.
            switch (msg.what) {
                case 1: //start
                    notifyScanStarted();
                    break;

                case 2: //wifi ready
                    notifyScanReady((String)msg.obj);
                    break;

                case 7: //cancelled
                    notifyScanCanceled();
                    break;

                case 3: //progress
                    // Counted on the main thread, so progress is 1 for the first check, 2 for the
                    // second and so on, with the number of WifiItemName values as the maximum.
                    progressCount++;
                    notifyScanProgress(progressCount, WifiItemName.values().length, (WifiItem)msg.obj);
                    break;

                case 5: //Finished
                    notifyScanFinished((WifiScanResult) msg.obj);
                    break;
                case 4: //Error
                    notifyScanError((int) msg.obj);
                    break;
            }
        }
    };

    private void notifyScanStarted() {
        WifiScanListener l = getListener();
        if (l != null) {
            l.onScanStarted();
        }
    }

    private void notifyScanReady(String ssid) {
        WifiScanListener l = getListener();
        if (l != null) {
            l.onScanReady(ssid);
        }
    }

    private void notifyScanProgress(int progress, int max, WifiItem item) {
        WifiScanListener l = getListener();
        if (l != null) {
            l.onScanProgress(progress, max, item);
        }
    }

    private void notifyScanFinished(WifiScanResult result) {
        WifiScanListener l = getListener();
        if (l != null) {
            l.onScanFinished(result);
        }
        // Finished, error and cancel each clear the listener and drop the network callback, which
        // ends the scan as far as the start methods can tell.
        listener = null;
        releaseNetworkCallback();
    }

    private void notifyScanError(int errCode) {
        WifiScanListener l = getListener();
        if (l != null) {
            l.onScanError(errCode);
        }
        listener = null;
        releaseNetworkCallback();
    }

    private void notifyScanCanceled() {
        // Skipped when cancelled is false. For example, a cancel message from an old scan that
        // arrives after a new scan has reset the flag does not clear the new scan's listener.
        if (cancelled) {
            WifiScanListener l = getListener();
            if (l != null) {
                l.onScanCanceled();
            }
            listener = null;
            releaseNetworkCallback();
        }
    }

    /**
     * Starts a ping task for each address of the gateway's /24 network except the gateway, and
     * returns their Futures at once without waiting. The tasks keep running while the security
     * checks go on, and collectReachableHosts collects them. Returns an empty list when Wi-Fi is
     * off.
     */
    ArrayList submitPingTasks() {
        ArrayList tasks = new ArrayList();

        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            DhcpInfo dhcp = wifiManager.getDhcpInfo();
            int genericMask = 0xffffff;
            int phoneIp = dhcp.gateway & genericMask;

            // One thread per candidate address, so all pings can run at once.
            ExecutorService executorService = Executors.newFixedThreadPool(255);

            // the int address is little-endian, so the host part is the highest byte
            for (int i = 0; i < 255; i++) {
                try {
                    // i placed in the top byte becomes the last octet: i = 20 with the example
                    // above gives 192.168.1.20. The loop covers .0 to .254.
                    int newIp = phoneIp + (i << 24);

                    // skip the gateway itself
                    if (newIp != dhcp.gateway) {
                        String testIp = Formatter.formatIpAddress(newIp);
                        PingTask pt = new PingTask(testIp);
                        Future<String> future = executorService.submit(pt);

                        tasks.add(future);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    // Any failure stops submitting, so the returned list holds only the tasks
                    // submitted before it.
                    break;
                }
            }

            // Accepts no more tasks but lets the submitted ones run to completion.
            executorService.shutdown();

        } else {
            Log.w("TL", "WifiManager is null or Wifi is diabled");
        }

        return tasks;
    }

    /**
     * Probes one address and returns "ip|name" when it answers. Returns an empty string when it
     * does not answer, when the thread is interrupted, or when anything throws.
     */
    public final class PingTask implements Callable{
        private final String ipAddress;

        public PingTask(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        @Override
        public Object call() throws Exception {
            String s = "";

            boolean reachable = false;
            Process proc = null;

            try {

                InetAddress address = InetAddress.getByName(ipAddress);

                // A pool thread that is interrupted before the probe returns the empty string
                // without probing.
                if (!Thread.currentThread().isInterrupted()) {
                    // A host without a ping command (this machine) goes on to isReachable, the
                    // answer that counts.
                    try {
                        proc = Runtime.getRuntime().exec("ping "+ipAddress+" -c 3 -t 500");

                        BufferedReader stdError = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                        String response = null;

                        // The ping output is read to its end and not kept; the process result
                        // plays no part in the answer.
                        while ((response = stdError.readLine()) != null) {
                            if (response.length() > 0) {
                                response.indexOf("time=");
                            }
                        }
                    } catch (IOException e) {
                        e.getMessage();
                    } finally {
                        if (proc != null) {
                            try {
                                proc.getInputStream().close();
                                proc.getOutputStream().close();
                                proc.getErrorStream().close();
                            } catch (IOException e) {
                                e.getMessage();
                            }
                            proc.destroy();
                        }
                    }

                    // Reachability is decided only here, with a 2000 ms timeout.
                    reachable = address.isReachable(2000);

                    if (reachable) {
                        String hostName = InetAddress.getByName(ipAddress).getCanonicalHostName();
                        String nickName = "unknown";

                        if(null != hostName && !hostName.isEmpty() && !hostName.equals(ipAddress)) {
                            // Only the first label of a resolved name is kept, so printer.lan
                            // becomes printer; a name equal to the IP itself leaves unknown.
                            nickName = hostName.split("\\.")[0];
                        }

                        return ipAddress + "|" + nickName;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }

            return s;
        }
    }

    /**
     * True when the host resolves to a private address: 192.168.*, 10.* or 172.16.* to 172.31.*.
     * False when resolution fails. The system property wifisdk.dns.HOSTNAME gives the address the
     * name resolves to; unset, it is this machine's, so no lookup leaves it.
     */
    private static boolean isPrivateHost (String hostName) {
        try {
            InetAddress inetAddress = InetAddress.getByName(System.getProperty("wifisdk.dns." + hostName, "127.0.0.1"));
            String hostAddress = inetAddress.getHostAddress();

            if (hostAddress.startsWith("192.168") || hostAddress.startsWith("10.") || hostAddress.matches("172\\.(1[6-9]|2[0-9]|3[01])\\..*")) {
                return true;
            }

            return false;
        } catch (Exception e) {
            e.getMessage();
        }

        return false;
    }

    /**
     * Refreshes ssid, localIp, manufacturer and deviceModel from the current connection and the
     * Build fields; the start methods call it before each scan so the checks see the present
     * network.
     */
    public void getDeviceWifiInfo(Context context) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        this.ssid = wifiInfo.getSSID();
        int networkId = wifiInfo.getNetworkId();
        this.localIp = Formatter.formatIpAddress(wifiInfo.getIpAddress());
        this.manufacturer = android.os.Build.MANUFACTURER;
        this.deviceModel = android.os.Build.MODEL;
        String bssid = wifiInfo.getBSSID();

        // On Android 12 and later, an empty SSID from getConnectionInfo falls back to a Wi-Fi
        // network callback, which fills ssid and localIp when the network's capabilities arrive.
        if ((this.ssid == null || this.ssid.isEmpty()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();

            ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);

            ConnectivityManager.NetworkCallback cb = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                }

                @Override
                public void onCapabilitiesChanged (Network network, NetworkCapabilities networkCapabilities) {
                    // Each capabilities update overwrites ssid and localIp, so a scan reads
                    // whatever the latest update left.
                    WifiInfo wifiInfo = (WifiInfo) networkCapabilities.getTransportInfo();

                    setSsid(wifiInfo.getSSID());

                    int networkId = wifiInfo.getNetworkId();
                    setLocalIp(Formatter.formatIpAddress(wifiInfo.getIpAddress()));

                    String bssid = wifiInfo.getBSSID();
                }
            };

            // Any earlier callback is unregistered first, so networkCallback holds only the newest
            // one.
            releaseNetworkCallback();
            networkCallback = cb;
            cm.requestNetwork(request, cb);
            cm.registerNetworkCallback(request, cb);
        }
    }

    /**
     * Start the Quick WiFi Security Scan. Non-blocking. {@link WifiScanListener}
     * @param listener
     */
    public void startQuickWifiScan(final WifiScanListener listener) {
        // Runs the five security checks without the device sweep. If a scan is already in
        // progress, the call only cancels it and this listener is not used.
        this.getDeviceWifiInfo(context);

        new Thread(new Runnable() {
            public void run() {
                // a scan already running is cancelled instead of starting a new one
                if (getListener() != null) {
                    cancelled = true;

                    // The cancel message reports onScanCanceled to the running scan's listener and
                    // clears it.
                    sendMessage(7, 0);

                } else {
                    // Must run before setListener: it waits for the previous scan thread and its
                    // queued messages, whose finish or cancel handling would otherwise clear the
                    // new listener.
                    awaitPreviousScan();
                    setListener(listener);
                    progressCount = 0;
                    cancelled = false;

                    sendMessage(1, null);

                    if (!Utility.isWifiConntected(getContext())) {
                        // Error code 6: Wi-Fi is not connected. The thread ends after this
                        // message, and the error handler clears the listener.
                        sendMessage(4, 6);

                    } else {
                        try {
                            // Error code 8 when the API key check returns false or throws; no
                            // check runs in either case.
                            boolean bret = Utility.verifyApiKey(getContext());
                            if (!bret) {
                                sendMessage(4, 8);

                                return;
                            }
                        } catch (Exception e) {
                            e.getMessage();

                            sendMessage(4, 8);

                            return;
                        }

                        ArrayList<WifiItem> itemSecurityList = new ArrayList<>();
                        WifiScanResult wifiScanResult = new WifiScanResult();

                        WifiItem item = null;
                        int status = 0;

                        //check ssid
                        getSsid();
                        wifiScanResult.setSsid(getSsid());

                        sendMessage(2, getSsid());

                        // Each check blocks this thread, and a progress message follows each one
                        // so the listener sees results as they come.
                        status = checkWifiAuth();
                        item = new WifiItem(WifiItemName.WifiAuth, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);
                        status = checkArpSpoofing();
                        item = new WifiItem(WifiItemName.ARPSpoofing, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);
                        status = checkSslStrip();
                        item = new WifiItem(WifiItemName.SSLStrip, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);
                        status = checkSslSplit();
                        item = new WifiItem(WifiItemName.SSLSplit, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);
                        status = checkDnsSpoofing();
                        item = new WifiItem(WifiItemName.DNSSpoofing, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);

                        // Cancellation is only seen here, after all five checks have run; a
                        // cancelled scan sends no result.
                        if (isCancelled()) {
                            progressCount = 0;
                            itemSecurityList.clear();
                            sendMessage(7, 0);

                            return;
                        }

                        wifiScanResult.setWifiItemList(itemSecurityList);

                        sendMessage(5, wifiScanResult);
                    }
                }
            }
        }).start();
    }

    /**
     * Start the WiFi Security Scan. Non-blocking. {@link WifiScanListener}
     * @param listener
     */
    public void startWifiScan(final WifiScanListener listener) {
        // Works like startQuickWifiScan but also sweeps the network for devices and adds the
        // device list to the result.
        this.getDeviceWifiInfo(context);

        new Thread(new Runnable() {
            public void run() {
                // a scan already running is cancelled instead of starting a new one
                if (getListener() != null) {
                    cancelled = true;
                    sendMessage(7, 0);

                } else {
                    awaitPreviousScan();
                    setListener(listener);
                    progressCount = 0;
                    cancelled = false;

                    sendMessage(1, null);

                    if (!Utility.isWifiConntected(getContext())) {
                        sendMessage(4, 6);

                    } else {
                        // Pings start before the API key check so they run alongside the checks;
                        // their Futures are collected in findDevices.
                        ArrayList tasks = submitPingTasks();

                        try {
                            boolean bret = Utility.verifyApiKey(getContext());
                            if (!bret) {
                                sendMessage(4, 8);

                                return;
                            }
                        } catch (Exception e) {
                            e.getMessage();

                            sendMessage(4, 8);

                            return;
                        }

                        ArrayList<WifiItem> itemSecurityList = new ArrayList<>();
                        WifiScanResult wifiScanResult = new WifiScanResult();

                        WifiItem item = null;
                        int status = 0;

                        //check ssid
                        getSsid();
                        wifiScanResult.setSsid(getSsid());

                        sendMessage(2, getSsid());

                        status = checkWifiAuth();
                        item = new WifiItem(WifiItemName.WifiAuth, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);
                        status = checkArpSpoofing();
                        item = new WifiItem(WifiItemName.ARPSpoofing, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);
                        status = checkSslStrip();
                        item = new WifiItem(WifiItemName.SSLStrip, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);
                        status = checkSslSplit();
                        item = new WifiItem(WifiItemName.SSLSplit, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);
                        status = checkDnsSpoofing();
                        item = new WifiItem(WifiItemName.DNSSpoofing, status);
                        sendMessage(3, item);
                        itemSecurityList.add(item);

                        if (isCancelled()) {
                            progressCount = 0;
                            itemSecurityList.clear();
                            sendMessage(7, 0);
                            return;
                        }

                        wifiScanResult.setWifiItemList(itemSecurityList);

                        // Blocks until every ping task is done and the discovery, ARP and SSDP
                        // steps have finished.
                        wifiScanResult.setDeviceInfoList(findDevices(tasks));

                        sendMessage(5, wifiScanResult);
                    }
                }
            }
        }).start();
    }

    /**
     * The device sweep that startWifiScan runs after the five checks: the hosts that answered the
     * ping tasks, named from their ARP entries, with the devices that discovery and SSDP found.
     */
    ArrayList findDevices(ArrayList tasks) {
        // Clears the per-scan maps so no device from an earlier scan carries over; macVendors is
        // kept.
        hostNames.clear();
        macAddresses.clear();
        deviceInfos.clear();

        // Fills hostNames and macAddresses and runs the discovery scan; the returned list holds
        // the IPs that answered a ping.
        ArrayList<String> deviceList = collectReachableHosts(tasks);

        populateDevices(deviceList);

        SSDP ssdpProtocol = new SSDP();
        Map<String, String> ssdpTypes = ssdpProtocol.request();

        // A copy, so the SSDP entries added below do not change the scanner's own list. SSDP
        // entries come after the discovery ones, so mergeDevices applies them last.
        List<DeviceInfo> deviceInfoList = new ArrayList<>(discoveryScanner.getDeviceInfoList());
        // Each host that answered SSDP comes in named by its device type
        // ("Router"), or unnamed when its type is not known.
        for (Map.Entry<String, String> ssdpType : ssdpTypes.entrySet()) {
            deviceInfoList.add(new DeviceInfo(ssdpType.getKey(), macAddresses.get(ssdpType.getKey()), "", ssdpType.getValue()));
        }

        discoveryScanner.stopScanning();

        // merge in the devices found by the discovery scanner
        mergeDevices(deviceInfoList);
        // mergeDevices folds the discovery and SSDP entries into deviceInfos; buildDeviceList then
        // fills missing manufacturers and returns the devices.
        ArrayList devicesArray  = buildDeviceList();
        return devicesArray;
    }

    /**
     * Looks for the connected SSID in the last scan results. WPA2 or WPA3 gives 0, and OPEN, WPA
     * or WEP gives riskValue. A matching entry with none of these is skipped and the search goes
     * on.
     */
    int checkWifiAuth() {
        // an SSID that is not found in the scan results counts as a risk
        int status = riskValue;

        // "HomeNet" with its quotes becomes HomeNet, the form that ScanResult.SSID uses.
        String compare_ssid = this.ssid.replace("\"", "");
        List<ScanResult> scanResults = wifiManager.getScanResults();

        if(scanResults != null) {
            for (ScanResult scanResult : scanResults) {
                if (compare_ssid.equals(scanResult.SSID)) {
                    // WPA2 is tested first because capability text such as [WPA2-PSK-CCMP] also
                    // contains WPA and would otherwise count as a risk.
                    if(scanResult.capabilities.contains("WPA2") || scanResult.capabilities.contains("WPA3")) {
                        status = 0;
                        break;
                    }
                    else if (scanResult.capabilities.contains("OPEN") || scanResult.capabilities.contains("WPA") || scanResult.capabilities.contains("WEP")) {
                        status = riskValue;
                        break;
                    }
                }
            }
        }

        return status;
    }

    /**
     * Compares the gateway's ARP entry with the access point's BSSID; a different MAC gives
     * riskValue unless the gateway address is the phone's own. Returns 0 when Wi-Fi is off, no
     * network is connected, the BSSID is hidden or no ARP data is available.
     */
    int checkArpSpoofing() {
        int status = 0;

        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            String gatewayIp = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);

            // A network id of -1 means no network is connected, so there is no gateway to test.
            if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
                String wifiBssid = wifiInfo.getBSSID();
                String currentIp = Formatter.formatIpAddress(wifiInfo.getIpAddress());

                if (wifiBssid.contains("02:00:00:00:00:00")) {
                    // the real BSSID is hidden, so there is nothing to compare against
                    return status;
                }

                // Up to Android 9 the kernel ARP table is read directly; later versions use
                // arpScan, and only for apps targeting below Android 13.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    BufferedReader br = null;

                    try {
                        br = new BufferedReader(new FileReader("/proc/net/arp"));
                        String line = null;

                        while ((line = br.readLine()) != null) {
                            // Columns are split on runs of spaces: index 0 is the IP address and
                            // index 3 the hardware address. The header row has its first word at
                            // index 0, so it never matches the gateway.
                            String[] splitted = line.split(" +");
                            if (splitted != null) {
                                if (splitted.length >= 4) {
                                    String ip = splitted[0];
                                    String mac = splitted[3];

                                    if (ip.matches(gatewayIp)) {
                                        if (!mac.equals(wifiBssid)) {
                                            if (!ip.matches(currentIp)) {
                                                status = riskValue;
                                            }
                                        }

                                        break; //stop really early on
                                    }
                                }
                            }
                        }

                    } catch (FileNotFoundException e) {
                        e.getLocalizedMessage();
                    } catch (IOException e) {
                        e.getLocalizedMessage();
                    } finally {
                        if (br != null) {
                            try {
                                br.close();

                            } catch (IOException e) {
                                e.getLocalizedMessage();
                            }
                        }
                    }

                } else {
                    String arpData = "";

                    if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.TIRAMISU) {
                        arpData = arpScan();
                    }

                    if (!arpData.isEmpty()) {
                        String[] arpRows = arpData.split("\\|\\|");
                        for(String row : arpRows) {
                            String[] arpRow = row.split("\\|");
                            String ip = arpRow[0];
                            String mac = arpRow[1];

                            if (ip.matches(gatewayIp)) {
                                if (!mac.equals(wifiBssid)) {
                                    if (!ip.matches(currentIp)) {
                                        status = riskValue;
                                    }
                                }

                                break; //stop really early on
                            }
                        }
                    }
                }
            }
        }

        return status;
    }

    /**
     * Requests VENDOR_URL without following redirects. A 3xx pointing to a plain http URL, or a
     * failed TLS handshake or peer check, gives riskValue. Other failures, such as a timeout,
     * leave 0.
     */
    int checkSslStrip() {
        int status = 0;
        HttpURLConnection cn = null;

        try {
            cn = (HttpURLConnection) new URL(VENDOR_URL).openConnection();

            cn.setConnectTimeout(10000);
            cn.setReadTimeout(10000);
            // Redirects must not be followed, or the 3xx and its Location header would never be
            // seen.
            cn.setInstanceFollowRedirects(false);
            int responseCode = cn.getResponseCode();

            // a redirect from https to plain http means the connection was stripped
            if (responseCode >= 300 && responseCode < 400) {
                String location = cn.getHeaderField("Location");
                // A 3xx without any Location header makes the startsWith below throw, and the
                // general catch turns that into 0.
                if(null == location) {
                    location = cn.getHeaderField("location");
                }

                if (location.startsWith("http://")) {
                    status = riskValue;
                }
            }

        } catch (SSLHandshakeException e) {
            // the https connection was intercepted by an untrusted certificate
            status = riskValue;
        } catch (SSLPeerUnverifiedException e) {
            status = riskValue;
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cn != null) {
                cn.disconnect();
            }
        }

        return status;
    }

    /**
     * Opens VENDOR_URL over TLS and looks at the first X.509 certificate the server presents: a
     * subject containing the vendor domain gives 0, and any other subject gives riskValue. No
     * X.509 certificate, or a failed handshake, also gives riskValue; other failures leave 0.
     */
    int checkSslSplit() {
        int status = 0;
        HttpsURLConnection urlConnection = null;

        try {
            URL url = new URL(VENDOR_URL);

            // A VENDOR_URL that is not https fails this cast and ends in the general catch with 0.
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.connect();
            Certificate[] certiList = urlConnection.getServerCertificates();
            X509Certificate cert = null;

            for (Certificate c : certiList) {
                if (c instanceof X509Certificate) {
                    cert = (X509Certificate) c;
                } else {
                    continue;
                }

                // Only the first X.509 certificate is examined, since both branches return. For
                // example, a subject of CN=proxy.local gives riskValue.
                String certDN = cert.getSubjectDN().getName();
                if (certDN.contains("sdk-vendor.example")) {
                    return status;
                } else {
                    status = riskValue;

                    return status;
                }
            }

            // no X.509 certificate was presented
            status = riskValue;

        } catch (SSLHandshakeException e) {
            // the certificate presented could not be validated
            status = riskValue;
        } catch (SSLPeerUnverifiedException e) {
            status = riskValue;
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return status;
    }

    /**
     * Request DNS Spoofing test: well-known public hosts must not resolve to private addresses ({@link #isPrivateHost(String)}).
     * @return Return the risk value, or 0 if no spoofing is detected.
     */
    public int checkDnsSpoofing() {
        int status = 0;

        // The hosts are tried in order and the first private answer stops the chain, so later
        // hosts are not resolved.
        if (isPrivateHost("stackoverflow.com")) {
            status = riskValue;

        } else if (isPrivateHost("www.google.com")) {
            status = riskValue;

        } else if (isPrivateHost("www.bing.com")) {
            status = riskValue;

        } else if (isPrivateHost("www.amazon.com")) {
            status = riskValue;

        } else if (isPrivateHost("www.twitter.com")) {
            status = riskValue;

        }

        return status;
    }

    /**
     * Loads the vendor table if needed, waits for each ping Future and runs the discovery scan. It
     * then reads the ARP table into macAddresses and returns the IPs that answered. The vendor
     * table is loaded even when Wi-Fi is off.
     */
    private ArrayList collectReachableHosts(ArrayList tasks) {
        ArrayList<String> deviceList = new ArrayList<>();

        // load the MAC prefix to vendor table once
        if (macVendors.isEmpty()) {
            BufferedReader r = null;

            try {
                r = new BufferedReader(new InputStreamReader(this.context.getAssets().open("oui.txt")));

                String line;
                while ((line = r.readLine()) != null) {
                    // A line such as "001122 Vendor Name" maps key 001122 to Vendor Name. The
                    // seventh character is skipped as the separator, and lines of six characters
                    // or fewer are ignored.
                    if (line.length() > 6) {
                        try {
                            macVendors.put(line.substring(0, 6), line.substring(7));

                        } catch (Exception e) {
                            Log.e("TL", "readMacToVendorMapping error: " + e.getMessage());
                        }
                    }
                }

            } catch (IOException e) {
                e.getMessage();

            } finally {
                if (r != null) {
                    try {
                        r.close();

                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
            }
        }

        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return deviceList;
        }

        // collect the hosts that answered the ping tasks
        for (Object future : tasks) {
            try {
                String deviceName = "";

                // get blocks until that ping finishes; a task that threw is caught here and its
                // host is left out.
                deviceName = (String) ((Future) future).get();
                if (deviceName != "") {
                    String nickName = deviceName.split("\\|")[0];
                    String mac = deviceName.split("\\|")[1];
                    hostNames.put(nickName, mac);

                    deviceList.add(nickName);
                }

            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();

            } catch (Throwable t) {
                t.printStackTrace();
                t.getMessage();
            }
        }

        String arpList = "";
        ArrayList<String> ipList = new ArrayList();

        try {
            // An interrupt here returns the pinged hosts without reading the ARP table, so
            // macAddresses stays empty for this scan.
            discoveryScanner.scanDevices();

        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.w("TL", "InterruptedException: " + e.getMessage());

            return deviceList;
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            arpList = "";
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));

                String line = null;

                int i = 0;
                while ((line = br.readLine()) != null) {
                    i++;

                    // The first line of /proc/net/arp is the column header.
                    if (i == 1) {
                        continue; //skip first line
                    }

                    String[] splitted = line.split(" +");
                    if (splitted != null) {
                        if (splitted.length >= 4) {
                            arpList += splitted[0] + "|" + splitted[3] + " ";
                        }
                    }
                }

            } catch (FileNotFoundException e) {
                e.getMessage();

            } catch (IOException e) {
                e.getMessage();

            } finally {
                if (br != null) {
                    try {
                        br.close();

                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
            }
        } else {
            if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.TIRAMISU) {
                // Native rows are packed "ip|mac||ip|mac"; the list below is split at spaces.
                arpList = arpScan().replace("||", " ");
            }

            // An empty result is set to the literal so that the reference test below treats it as
            // no entries.
            if (arpList.isEmpty()) {
                arpList = "";
            }
        }

        int arpCount = arpList.split(" ").length;

        // The phone's own entry and the sort are added only when the ARP data gave at least one
        // row.
        if (arpList != "") {
            String[] splitedArpList = arpList.split(" ");

            for (String splited : splitedArpList) {
                ipList.add(splited);
            }

            // The phone's own address never appears in its ARP table, so it is added by hand, with
            // the MAC its Wi-Fi reports.
            ipList.add(this.localIp + "|" + wifiManager.getConnectionInfo().getMacAddress());//The local device will be missing, add it

            //now sort the arrayList
            Collections.sort(ipList, new IpAddressComparator());
        }

        // remember the MAC address of each IP from the ARP entries
        if (!ipList.isEmpty()) {
            for (String ip : ipList) {
                // Items without a | are skipped, and a later entry for the same IP overwrites the
                // earlier MAC.
                if(ip.split("\\|").length > 1) {
                    String ipAddress = ip.split("\\|")[0];
                    String mac = ip.split("\\|")[1];

                    macAddresses.put(ipAddress, mac);
                }
            }
        }

        return deviceList;
    }

    /**
     * Creates one DeviceInfo per pinged IP from its name and ARP MAC and stores it in deviceInfos
     * under that IP.
     */
    private void populateDevices(ArrayList ipList) {
        for (String ipAddress : (ArrayList<String>)ipList) {
            String nickName = hostNames.get(ipAddress);
            String mapMac = macAddresses.get(ipAddress);

            String mac = mapMac;

            // a name of "unknown" followed by 12 hex digits carries the MAC address
            if(null != nickName && nickName.startsWith("unknown") && nickName.length() == 19 && ( mapMac == null ||  mapMac.isEmpty() ) ) {
                try {
                    // Used only when the ARP map gave no MAC. Example: unknown001122aabbcc gives
                    // 001122aabbcc, then 00:11:22:aa:bb:cc: once colons are inserted, then
                    // 00:11:22:AA:BB:CC once the last colon is cut and the text is upper-cased.
                    mac = nickName.substring(7);
                    mac = mac.replaceAll("..", "$0:");
                    mac = mac.substring(0, mac.length() - 1).toUpperCase();
                }catch(Exception e){
                    Log.e("TL", "getDeviceList exception " + e.getMessage());
                }
            }

            // mac is the ARP map's value, null when absent, unless the name carried one.
            DeviceInfo deviceInfo = new DeviceInfo(ipAddress, mac, "unknown", nickName);

            deviceInfo.printDevice();

            deviceInfos.put(ipAddress, deviceInfo);
        }
    }

    /**
     * Folds discovery and SSDP devices into deviceInfos by IP. A new IP adds the object as it is;
     * an existing one is updated in place, so a later entry for the same IP can override the name
     * an earlier one set.
     */
    private void mergeDevices(List deviceInfoList) {

        // Loop through the list of DeviceInfo objects to process each device.
        for (DeviceInfo device : (List<DeviceInfo>) deviceInfoList) {
            // Retrieve device properties from the DeviceInfo object.
            String ipAddress = device.getIpAddress();
            String macAddress = device.getMacAddress();
            String name = device.getName();
            String manufacturer = device.getManufacturer();

            // Check if the devices HashMap already contains an entry for this IP address.
            if (deviceInfos.containsKey(ipAddress)) {
                // If the entry exists, update it according to the following rules:
                // 1. If the fetched device has a MAC address and the stored one is "Unknown", update the MAC address.
                // 2. If the fetched device has a device name, it replaces the stored one.
                // 3. If the fetched device has a manufacturer and the stored one is "unknown", update the manufacturer.

                ipAddress = device.getIpAddress();

                manufacturer = device.getManufacturer();

                DeviceInfo deviceInfoExisting = deviceInfos.get(ipAddress);

                // The MAC and name tests compare with "Unknown" exactly, case included; the
                // manufacturer test below ignores case, so both "unknown" and "Unknown" count as
                // missing there.
                if (!"Unknown".equals(macAddress) && "Unknown".equals(deviceInfoExisting.getMacAddress())) {
                    deviceInfoExisting.setMacAddress(macAddress);
                }

                // Any name other than exactly "Unknown" replaces the stored one, an empty name
                // included.
                if (!"Unknown".equals(name)) {
                    deviceInfoExisting.getName();

                    deviceInfoExisting.setName(name);
                }
                if (!"Unknown".equalsIgnoreCase(manufacturer) && "unknown".equalsIgnoreCase(deviceInfoExisting.getManufacturer())) {
                    deviceInfoExisting.setManufacturer(manufacturer);
                }

                deviceInfos.put(ipAddress, deviceInfoExisting);
            } else {
                // If there is no existing entry, add the current device to the HashMap.
                deviceInfos.put(ipAddress, device);
            }
        }
    }

    /**
     * Walks deviceInfos in HashMap order, so the list is not sorted by IP. Fills missing
     * manufacturers from the MAC vendor table, from the phone's own Build fields or from the
     * device name.
     */
    private ArrayList buildDeviceList() {
        //If a a Device was found but no value was acquired for a particular field, then update the field to match
        ArrayList mergedDeviceList = new ArrayList();

        for (Map.Entry<String, DeviceInfo> entry : deviceInfos.entrySet()) {
            DeviceInfo deviceInfo = entry.getValue();

            String ipAddress = deviceInfo.getIpAddress(), mac = deviceInfo.getMacAddress(), name = deviceInfo.getName(), manufacturer = deviceInfo.getManufacturer();

            // A manufacturer of "unknown" (set by the scan) or "Unknown" (DeviceInfo's placeholder)
            // is looked up from the MAC.
            if (!"unknown".equals(mac) && "unknown".equalsIgnoreCase(manufacturer)) {
                try {
                    // aa:bb:cc:dd:ee:ff becomes aabbccddeeff, then AABBCC is looked up. A prefix
                    // not in the table gives unknown, and a null or too-short MAC throws and
                    // leaves the manufacturer as it was.
                    mac = mac.replace(":", "");
                    String substring = mac.substring(0, 6);
                    substring = substring.toUpperCase();
                    String vendor = (String) macVendors.get(substring);
                    if (vendor == null) {
                        vendor = "unknown";
                    }
                    manufacturer = vendor;
                } catch (Exception ex) {
                }
                // Only entries still without a manufacturer reach this point. One whose address is
                // the phone's own, or is not an IP address, takes this device's model as its name
                // and this device's manufacturer.
                if (!Patterns.IP_ADDRESS.matcher(ipAddress).matches() || ipAddress.equals(this.localIp)) {
                    manufacturer = this.manufacturer;
                    name = this.deviceModel;
                    deviceInfo.setName(name);
                }

                deviceInfo.setManufacturer(manufacturer);
            }

            // A name with spaces gives its first word, so "Samsung Galaxy S21" sets Samsung. The
            // local manufacturer then differs from unknown, so the Apple test below only sees
            // names without spaces.
            if ("unknown".equalsIgnoreCase(manufacturer) && !"unknown".equalsIgnoreCase(name) && name.contains(" ")) {
                String[] tokens = name.split(" ");
                manufacturer = tokens[0];
                deviceInfo.setManufacturer(manufacturer);
            }

            if ("unknown".equalsIgnoreCase(manufacturer) && !"unknown".equalsIgnoreCase(name)) {
                // Lower-cased only for the test; the stored name keeps its case. "iPhone" or
                // "MacBook" sets Apple, Inc.
                name = name.toLowerCase();
                if (name.contains("apple") || name.contains("mac") || name.contains("iphone") || name.contains("ipad")) {
                    deviceInfo.setManufacturer("Apple, Inc.");
                }
            }

            mergedDeviceList.add(deviceInfo);
        }

        // Each device is logged again once its fields are final.
        for (DeviceInfo device : (ArrayList<DeviceInfo>)mergedDeviceList) {
            device.printDevice();
        }

        return mergedDeviceList;
    }

    /**
     * retrieve scanned ssid name
     **/
    private String getSsid() {
        return ssid;
    }

    /**
     * cancel Wifi scan
     */
    public void cancelScan() {
        // Only sets the flag. The running scan sees it after its five checks, and the scan thread
        // then sends the cancel message.
        cancelled = true;
    }

    private WifiScanListener getListener() {
        return listener;
    }

    private Context getContext() {
        return context;
    }

    private void setSsid(String ssid) {
        this.ssid = ssid;
    }

    private void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    private void setListener(WifiScanListener listener) {
        this.listener = listener;
    }

    private Boolean isCancelled() {
        return cancelled;
    }

    // The callback that getDeviceWifiInfo registers serves a running scan; the next start
    // registers it again.
    private void releaseNetworkCallback() {
        // Does nothing when no callback is held, so repeated calls from finish, error and cancel
        // are harmless.
        if (networkCallback != null) {
            context.getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Waits for the previous scan thread to end, then for the main thread to handle everything
     * that thread posted. The handler runs messages in order, so the posted Runnable counts down
     * only after them. Must not run on the main thread, since it waits on it.
     */
    private void awaitPreviousScan() {
        Thread previous = scanThread;
        // Setting the current thread first means the next scan waits for this one.
        scanThread = Thread.currentThread();
        try {
            if (previous != null) {
                previous.join();
                // let the messages the previous scan posted be handled first
                final CountDownLatch drained = new CountDownLatch(1);
                handler.post(new Runnable() {
                    public void run() {
                        drained.countDown();
                    }
                });
                drained.await();
            }
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and the scan goes on without waiting.
            Thread.currentThread().interrupt();
        }
    }
}
