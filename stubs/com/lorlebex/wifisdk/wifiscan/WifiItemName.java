// Stand-in for the Lorlebex Wi-Fi SDK's WifiItemName (not served): the five security checks, in
// the order the scan runs them.
package com.lorlebex.wifisdk.wifiscan;

public enum WifiItemName {
    WifiAuth,
    ARPSpoofing,
    SSLStrip,
    SSLSplit,
    DNSSpoofing
}
