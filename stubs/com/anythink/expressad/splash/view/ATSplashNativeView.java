// Stand-in for the AnyThink (TopOn) SDK's expressad ATSplashNativeView: the rendered splash ad
// for a container and its ad data. A plain FrameLayout; the stand-in network has no ad to draw.
package com.anythink.expressad.splash.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.expressad.splash.model.SplashAd;

public class ATSplashNativeView extends FrameLayout {
    public ATSplashNativeView(Context context, ATSplashView container, SplashAd splashAd) {
        super(context);
    }
}
