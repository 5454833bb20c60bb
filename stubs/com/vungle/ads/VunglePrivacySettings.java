// Stand-in for the Vungle (Liftoff Monetize) SDK's VunglePrivacySettings: privacy flags for ad
// requests, here only the COPPA status (null until set).
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean coppaStatus;

    private VunglePrivacySettings() {
    }

    public static void setCOPPAStatus(boolean isUserCoppa) {
        coppaStatus = isUserCoppa;
    }
}
