// Stand-in for the Vungle (Liftoff Monetize) SDK's InterstitialAdListener: events of an
// InterstitialAd, here only the failed load that the stand-in reports.
package com.vungle.ads;

public interface InterstitialAdListener {
    void onAdFailedToLoad(InterstitialAd ad, VungleError adError);
}
