// Stand-in for the AnyThink (TopOn) SDK's ad revenue listener, set on a native ad with
// NativeAd.setAdRevenueListener. The stand-in network never shows an ad, so it is never called.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
