// Stand-in for the Lorlebex Wi-Fi SDK's Utility (not served): the connection check the scan starts
// with, and the SDK's key check. The app holds no key for the SDK (no meta-data, no setter), so
// the key check refuses, and the scan ends in its error 8; it asks no server.
package com.lorlebex.wifisdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {

    /** True when the active network is a connected Wi-Fi network. */
    public static boolean isWifiConntected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** False: the app holds no key for the SDK. */
    public static boolean verifyApiKey(Context context) {
        return false;
    }
}
