// Stand-in for the AnyThink (TopOn) SDK's expressad SplashViewCallback: the result of rendering a
// splash ad into its view (SplashRenderer).
package com.anythink.expressad.splash.callback;

import com.anythink.expressad.splash.view.ATSplashNativeView;

public interface SplashViewCallback {
    void onRenderSuccess(ATSplashNativeView view);

    void onRenderFailed(String message);
}
