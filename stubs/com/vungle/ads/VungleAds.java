// Stand-in for the Vungle (Liftoff Monetize) SDK's VungleAds: SDK start-up. The SDK is not part of
// this build, so init fails at once through the listener and the SDK never counts as initialized.
package com.vungle.ads;

import android.content.Context;

public final class VungleAds {
    /** Mediation wrappers that can report themselves to the SDK. */
    public enum WrapperFramework {
        admob
    }

    private static WrapperFramework wrapperFramework;
    private static String wrapperFrameworkVersion;

    private VungleAds() {
    }

    public static void setIntegrationName(WrapperFramework wrapperFramework, String wrapperFrameworkVersion) {
        VungleAds.wrapperFramework = wrapperFramework;
        VungleAds.wrapperFrameworkVersion = wrapperFrameworkVersion;
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        listener.onError(new VungleError(VungleError.SDK_NOT_AVAILABLE, "Vungle SDK is not available."));
    }
}
