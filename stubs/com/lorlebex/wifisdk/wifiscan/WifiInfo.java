// Stand-in for the Lorlebex Wi-Fi SDK's WifiInfo (not served): the type of WifiScanResult's
// wifiInfo, which the scan never sets and the app never reads.
package com.lorlebex.wifisdk.wifiscan;

public class WifiInfo {
}
