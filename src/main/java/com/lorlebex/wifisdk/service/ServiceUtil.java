/*
 * Two permission checks: each asks the Context whether the calling process or this app holds
 * coarse or fine location access, and returns true only when it is granted.
 */
package com.lorlebex.wifisdk.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lorlebex.wifisdk.Utility;

public class ServiceUtil extends Utility {
    public static boolean canAccessCoarseLocation(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canAccessFineLocation(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
