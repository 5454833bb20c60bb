// Stand-in for the AnyThink (TopOn) SDK's ATSplashAdEZListener: the splash ad listener whose
// callbacks a subclass overrides as it needs (each does nothing by default).
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATSplashAdEZListener {
    public void onAdLoaded() {
    }

    public void onNoAdError(AdError adError) {
    }

    public void onAdShow(ATAdInfo adInfo) {
    }

    public void onAdClick(ATAdInfo adInfo) {
    }

    public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
    }
}
