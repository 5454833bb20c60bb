/*
 * Carries one scan's outcome: the SSID, the WifiInfo, the list of WifiItem entries and the list of
 * DeviceInfo entries. Setters store the references they are given with no copy or null check, and
 * getters return them unchanged, so later changes to a passed-in list show up here.
 */
package com.lorlebex.wifisdk.wifiscan;

import com.lorlebex.wifisdk.deviceinfo.DeviceInfo;

import java.util.List;

public class WifiScanResult {
    public List<DeviceInfo> getDeviceInfoList() {
        return deviceInfoList;
    }

    public String getSsid() {
        return ssid;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public List<WifiItem> getWifiItemList() {
        return wifiItemList;
    }

    public void setDeviceInfoList(List<DeviceInfo> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public void setWifiItemList(List<WifiItem> wifiItemList) {
        this.wifiItemList = wifiItemList;
    }

    private String ssid;
    private WifiInfo wifiInfo;
    private List<WifiItem> wifiItemList;
    private List<DeviceInfo> deviceInfoList;
}
