// Stand-in for the Lorlebex cloud-scan SDK's CloudScanListener: what a scan started by
// CloudScanClient reports. Every call comes on the main thread.
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

public abstract class CloudScanListener {

    public abstract void onScanStarted();

    /** current counts from 1 to total; appInfo is the item just scored. */
    public abstract void onScanProgress(int current, int total, AppInfo appInfo);

    /** Every scanned item with its score. */
    public abstract void onScanFinished(List<AppInfo> appInfos);

    /** The scan ran past its time limit and stopped. */
    public abstract void onScanInterrupt();

    /** The scan stopped on cancelScan. */
    public abstract void onScanCanceled();

    public abstract void onScanError(int code, String message);
}
