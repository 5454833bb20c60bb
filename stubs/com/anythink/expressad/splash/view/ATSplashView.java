// Stand-in for the AnyThink (TopOn) SDK's expressad ATSplashView: the container a splash ad is
// shown in. A plain FrameLayout.
package com.anythink.expressad.splash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATSplashView extends FrameLayout {
    public ATSplashView(Context context) {
        super(context);
    }

    public ATSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
