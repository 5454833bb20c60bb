// Stand-in for the Lorlebex cloud-scan SDK's AppInfo: one scanned item, an installed app or an APK
// file on storage, with the score that the scan gave it (the app counts 5 and up as a threat).
package com.lorlebex.sdk.data;

public class AppInfo {
    private final String packageName;
    private final String appName;
    private final String apkPath;
    private final int score;

    public AppInfo(String packageName, String appName, String apkPath, int score) {
        this.packageName = packageName;
        this.appName = appName;
        this.apkPath = apkPath;
        this.score = score;
    }

    /** Null for an APK file whose package can't be read. */
    public String getPackageName() {
        return packageName;
    }

    /** The app's label; null for an APK file on storage. */
    public String getAppName() {
        return appName;
    }

    /** The app's installed APK, or the APK file found on storage. */
    public String getApkPath() {
        return apkPath;
    }

    /** 0 (nothing known) to 10. */
    public int getScore() {
        return score;
    }
}
