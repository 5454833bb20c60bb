// Stand-in for the Google Mobile Ads mediation adapter for Vungle (Liftoff Monetize),
// com.google.ads.mediation:vungle: its log tag and its mapping of a Vungle error to an AdError.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    /** Domain of the AdErrors that come from the Vungle SDK. */
    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";

    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getErrorMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }
}
