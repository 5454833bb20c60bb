// Stand-in for the Vungle (Liftoff Monetize) SDK's InterstitialAd: a full-screen ad for a
// placement. There is no Vungle SDK to fill it, so load fails at once through the listener.
package com.vungle.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private final String placementId;
    private final AdConfig adConfig;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
        this.context = context;
        this.placementId = placementId;
        this.adConfig = adConfig;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** adMarkup is the bid response for a bidding load, null for a waterfall load. */
    public void load(String adMarkup) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(this, new VungleError(VungleError.SDK_NOT_AVAILABLE,
                    "Vungle SDK is not available: no ad for placement " + placementId + "."));
        }
    }
}
