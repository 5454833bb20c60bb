/*
 * Maps keywords searched for on an SSDP reply's ST line to display names; "dimming" and "light"
 * both give Smart Light, "temperature" and "hvac" give HVAC Controller.
 */
package com.lorlebex.wifisdk.wifiscan;

import java.util.HashMap;

final class DeviceTypeMap extends HashMap<String, String>  {
    public DeviceTypeMap() {
        put("gateway", "Router");
        put("camera", "Smart Camera");
        put("dimming", "Smart Light");
        put("light", "Smart Light");
        put("print", "Smart Printer");
        put("scan", "Smart Scanner");
        put("switch", "Power Switch");
        put("temperature", "HVAC Controller");
        put("hvac", "HVAC Controller");
    }
}
