package com.lorlebex.wifisdk.wifiscan;

/**
 * Callbacks for a Wi-Fi scan. Every method is abstract, so a subclass must implement all seven.
 * From onScanProgress, the percentage is done * 100 / total; for example, 3 of 12 gives 25.
 */
public abstract class WifiScanListener {

    /**
     * scan started, its starting to scan AP and devices to router
     *
     * @return  No return value
     */
    public abstract void onScanStarted();
    /**
     * scan ready
     *
     * @param ssid             GateWay SSID
     * @return                 No return value
     */
    public abstract void onScanReady(String ssid);
    /**
     * scan error
     *
     * @param errorCode       Error code
     * @return                No return value
     */
    public abstract void onScanError(int errorCode);
    /**
     * scan progress, percentage will increase through this callback
     *
     * @param done   the number of process done
     * @param total                 total number of process
     * @param item       the current AP/device information
     * @return                      No return value
     */
    public abstract void onScanProgress(int done, int total, WifiItem item);
    /**
     * scan finished, detail of scan will be sent in wifiScanResult
     *
     * @param wifiScanResult   scan result details
     * @return                 No return value
     */
    public abstract void onScanFinished(WifiScanResult wifiScanResult);

    public abstract void onScanInterrupt();

    public abstract void onScanCanceled();
}
