// Stand-in for the Lorlebex Wi-Fi SDK's native ARP scan (libarp_scan.so, not served), which
// WifiScanClient.arpScan() called: the kernel's ARP table read in Java from /proc/net/arp (the
// system property wifisdk.arp names another file in that format, as tests do).
package com.lorlebex.wifisdk.wifiscan;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

final class ArpScan {

    /**
     * One "ip|mac" row per ARP entry, rows joined by "||", as the native scan packed them; "" when
     * the table can't be read.
     */
    static String scan() {
        StringBuilder rows = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(System.getProperty("wifisdk.arp", "/proc/net/arp")))) {
            // the first line is the column header: IP address, HW type, Flags, HW address, Mask, Device
            br.readLine();
            String line;
            while ((line = br.readLine()) != null) {
                String[] columns = line.trim().split(" +");
                if (columns.length >= 4) {
                    if (rows.length() > 0) rows.append("||");
                    rows.append(columns[0]).append('|').append(columns[3]);
                }
            }
        } catch (IOException e) {
            return "";
        }
        return rows.toString();
    }
}
