// Stand-in for the Lorlebex Wi-Fi SDK's WifiItem (not served): one security check and the status
// the scan gave it (0 no risk seen, 1 a risk; the app starts each row at -1, not yet checked).
package com.lorlebex.wifisdk.wifiscan;

public class WifiItem {
    private final WifiItemName name;
    private final int status;

    public WifiItem(WifiItemName name, int status) {
        this.name = name;
        this.status = status;
    }

    public WifiItemName getName() {
        return name;
    }

    /** 1 when the check saw no risk, else 0 (a risk, or not checked yet). */
    public int getIsSafe() {
        return status == 0 ? 1 : 0;
    }
}
