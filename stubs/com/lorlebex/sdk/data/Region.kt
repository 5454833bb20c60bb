// Stand-in for the Lorlebex cloud-scan SDK's Region: which of the vendor's clouds the client talks
// to. The stand-in client scans on the device, so the region chooses nothing.
package com.lorlebex.sdk.data

enum class Region {
    INTL
}
