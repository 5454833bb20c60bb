// Stand-in for the AnyThink (TopOn) SDK's ATSplashAd: a splash (open) ad of a network that never
// fills. loadAd reports "no fill" to the listener on the main thread; it is never ready, and show
// has nothing to show.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private ATSplashAdEZListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdEZListener listener) {
        this.listener = listener;
    }

    public void setAdListener(ATSplashAdEZListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(new AdError("4001", "no fill"));
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container, View skipView, ATShowConfig config) {
    }
}
