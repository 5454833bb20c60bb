// Stand-in for the Lorlebex Wi-Fi SDK's DeviceType (not served): the kind of a scanned device;
// every DeviceInfo starts as General.
package com.lorlebex.wifisdk.deviceinfo;

public enum DeviceType {
    General
}
