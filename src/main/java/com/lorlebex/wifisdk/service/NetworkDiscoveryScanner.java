/*
 * Browses the local network with Android's NsdManager over DNS-SD, one service type at a time,
 * resolves each service found and records the hosts in a map keyed by IP address. scanDevices
 * blocks its caller while it starts discovery for a type, sleeps two seconds and stops it through
 * stopScanning, so a full pass takes about eight seconds. Resolve callbacks parse MAC, name and
 * manufacturer from the service name and merge them into the shared map under its monitor.
 * getDeviceInfoList copies that map into a reused list, and each scanDevices call first empties
 * the map.
 */
package com.lorlebex.wifisdk.service;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import androidx.activity.a;

import com.lorlebex.wifisdk.deviceinfo.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NetworkDiscoveryScanner {
    private Context context;
    /**
     * Browsed in this order, each for two seconds, so every added type lengthens scanDevices by
     * that much.
     */
    private static final ArrayList serviceTypes = new ArrayList(Arrays.asList("_airplay._tcp.",
            "_apple-mobdev2._tcp.", "_raop._tcp.", "_http._tcp."));
    private NsdManager.DiscoveryListener discoveryListener;
    private NsdManager nsdManager;
    /**
     * Keyed by host address, so services of one host merge into a single entry; each read and
     * write of this map here takes its monitor.
     */
    private HashMap<String, DeviceInfo> devices = new HashMap<>();
    private ArrayList deviceList = new ArrayList();

    public NetworkDiscoveryScanner(Context context) {
        this.context = context;
    }

    /**
     * Fills deviceList with the current entries and returns that list itself, not a copy.
     */
    public List<DeviceInfo> getDeviceInfoList() {
        // The list follows the map's iteration order, not the order in which hosts were found.
        deviceList.clear();
        synchronized (devices) {
            for (Map.Entry<String, DeviceInfo> entry : devices.entrySet()) {
                DeviceInfo deviceInfo = entry.getValue();
                deviceList.add(deviceInfo);
            }
        }

        for (DeviceInfo deviceInfo : (ArrayList<DeviceInfo>) deviceList)
            deviceInfo.printDevice();

        return deviceList;
    }

    public void scanDevices() throws InterruptedException {
        // Kept in a field because the resolve callbacks fetch it through getNsdManager when a
        // service is found.
        nsdManager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
        synchronized (devices) {
            devices.clear();
        }

        for (String serviceType : (ArrayList<String>) serviceTypes) {

            // Each pass replaces the field, and stopScanning stops only the listener the field
            // holds, so each listener has to be stopped before the next pass overwrites it.
            discoveryListener = new NsdManager.DiscoveryListener() {
                @Override
                public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                }

                @Override
                public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                }

                @Override
                public void onDiscoveryStarted(String serviceType) {
                }

                @Override
                public void onDiscoveryStopped(String serviceType) {
                }

                @Override
                public void onServiceLost(NsdServiceInfo serviceInfo) {
                }

                @Override
                public void onServiceFound(NsdServiceInfo serviceInfo) {
                    NsdManager nsdManager = getNsdManager(NetworkDiscoveryScanner.this);

                    // Each found service gets its own resolve listener, whose MAC, name and
                    // manufacturer fields start empty.
                    nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
                        String macAddress = "";
                        String serverName = "";
                        String manufacturer = "";

                        @Override
                        public void onResolveFailed(NsdServiceInfo failedServiceInfo, int errorCode) {
                            failedServiceInfo.getServiceName();
                        }

                        @Override
                        public void onServiceResolved(NsdServiceInfo resolvedServiceInfo) {
                            resolvedServiceInfo.getHost().getHostAddress();
                            resolvedServiceInfo.getServiceName();
                            String ipAddress = resolvedServiceInfo.getHost().getHostAddress();
                            String serviceName = resolvedServiceInfo.getServiceName();
                            // Without the MAC form below, the whole service name becomes the
                            // device name.
                            this.serverName = serviceName;

                            // Service names of the form "<12 hex digits>@<name>" carry the MAC address
                            if (serviceName != null && !serviceName.isEmpty() && serviceName.contains("@")) {
                                // For "A1B2C3D4E5F6@Acme Speaker", info[0] is "A1B2C3D4E5F6" and
                                // info[1] is "Acme Speaker".
                                String[] info = serviceName.split("@");

                                // Only the length of the prefix is checked, not whether its
                                // characters are hex digits.
                                if (info[0].length() == 12) {
                                    // The replaceAll puts a colon after every two characters,
                                    // turning "A1B2C3D4E5F6" into "A1:B2:C3:D4:E5:F6:" with a
                                    // trailing colon, before the result goes to a.h.
                                    this.macAddress = a.h(info[0].replaceAll("..", "$0:"), 1, 0);
                                    this.serverName = info[1];

                                    if(this.serverName.contains(" ")) {
                                        // The first word is taken as the manufacturer: "Acme
                                        // Speaker" gives "Acme"; a name with no space leaves the
                                        // manufacturer empty.
                                        info = this.serverName.split(" ");
                                        this.manufacturer = info[0];
                                    }
                                }
                            }

                            DeviceInfo deviceInfo;
                            synchronized (getDevices(NetworkDiscoveryScanner.this)) {
                                if (getDevices(NetworkDiscoveryScanner.this).containsKey(ipAddress)) {
                                    deviceInfo = (DeviceInfo) getDevices(NetworkDiscoveryScanner.this).get(ipAddress);

                                    // Only fields still at "Unknown" are filled, so the first
                                    // non-empty value seen for a host is kept and later services
                                    // never overwrite it.
                                    if (!this.macAddress.isEmpty() && deviceInfo.getMacAddress() == "Unknown") {
                                        deviceInfo.setMacAddress(this.macAddress);
                                    }

                                    if (!this.serverName.isEmpty() && deviceInfo.getName() == "Unknown") {
                                        deviceInfo.setName(this.serverName);
                                    }

                                    if (!this.manufacturer.isEmpty() && deviceInfo.getManufacturer() == "Unknown") {
                                        deviceInfo.setManufacturer(this.manufacturer);
                                    }

                                    getDevices(NetworkDiscoveryScanner.this).put(ipAddress, deviceInfo);
                                } else {
                                    // The constructor turns any of these still empty into
                                    // "Unknown".
                                    deviceInfo = new DeviceInfo(ipAddress, this.macAddress, this.manufacturer, this.serverName);
                                    getDevices(NetworkDiscoveryScanner.this).put(ipAddress, deviceInfo);
                                }
                            }
                        }
                    });
                }
            };

            // discoverServices returns at once; found services arrive through the listener during
            // the sleep below.
            nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
            // If the thread is interrupted here, the exception leaves scanDevices before
            // stopScanning runs, so the current discovery keeps going.
            TimeUnit.SECONDS.sleep(2);
            stopScanning();
        }
    }

    /**
     * Clearing the field makes a second call do nothing; called before any scan, the listener is
     * null, so nsdManager is not touched.
     */
    public synchronized void stopScanning() {
        if (discoveryListener != null) {
            nsdManager.stopServiceDiscovery(discoveryListener);
            discoveryListener = null;
        }
    }

    public static HashMap getDevices(NetworkDiscoveryScanner networkDiscoveryScanner) {
        return networkDiscoveryScanner.devices;
    }

    public static NsdManager getNsdManager(NetworkDiscoveryScanner networkDiscoveryScanner) {
        return networkDiscoveryScanner.nsdManager;
    }
}
