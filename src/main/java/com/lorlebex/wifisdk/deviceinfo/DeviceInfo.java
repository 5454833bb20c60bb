/*
 * Holds what is known about one network host: IP address, MAC address, manufacturer, name, a
 * system string and a DeviceType. Both constructors turn a null or empty MAC, manufacturer or name
 * into "Unknown", start the type at General and the system at "". The string setters skip null or
 * empty input, so once set these fields can be replaced but never blanked.
 */
package com.lorlebex.wifisdk.deviceinfo;

public class DeviceInfo {
    public DeviceInfo(String ipAddress, String macAddress, String manufacturer) {
        // The IP address is stored as given, with no blank check, so it can be null here while the
        // other strings cannot.
        this.ipAddress = ipAddress;
        if (macAddress != null && !macAddress.isEmpty())
            this.macAddress = macAddress;
        else this.macAddress = "Unknown";
        if (manufacturer != null && !manufacturer.isEmpty())
            this.manufacturer = manufacturer;
        else this.manufacturer = "Unknown";
        this.type = DeviceType.General;
        this.name = "Unknown";
        // The system string starts empty rather than "Unknown", so a check for an unset system has
        // to test for "" instead.
        this.system = "";
    }

    public void setIpAddress(String ipAddress) {
        if (ipAddress != null && !ipAddress.isEmpty())
            this.ipAddress = ipAddress;
    }

    public void setMacAddress(String macAddress) {
        if (macAddress != null && !macAddress.isEmpty())
            this.macAddress = macAddress;
    }

    public void setManufacturer(String manufacturer) {
        if (manufacturer != null && !manufacturer.isEmpty())
            this.manufacturer = manufacturer;
    }

    public void setName(String name) {
        if (name != null && !name.isEmpty())
            this.name = name;
    }

    public void setSystem(String system) {
        if (system != null && !system.isEmpty())
            this.system = system;
    }

    public void printDevice() {

    }

    public DeviceInfo(String ipAddress, String macAddress, String manufacturer, String name) {
        this.ipAddress = ipAddress;
        if (macAddress != null && !macAddress.isEmpty())
            this.macAddress = macAddress;
        else this.macAddress = "Unknown";
        if (manufacturer != null && !manufacturer.isEmpty())
            this.manufacturer = manufacturer;
        else this.manufacturer = "Unknown";
        if (name != null && !name.isEmpty())
            this.name = name;
        else this.name = "Unknown";
        this.type = DeviceType.General;
        this.system = "";
    }

    /**
     * These fields are package-private, so code in this package can assign them directly and skip
     * the setters' blank checks.
     */
    String ipAddress;
    String macAddress;
    String manufacturer;
    DeviceType type;
    String name;
    String system;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getName() {
        return name;
    }

    public String getSystem() {
        return system;
    }

    /**
     * Unlike the string setters, setType accepts null.
     */
    public void setType(DeviceType type) {
        this.type = type;
    }

    public DeviceType getType() {
        return type;
    }
}
