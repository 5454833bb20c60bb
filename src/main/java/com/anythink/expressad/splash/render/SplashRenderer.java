/*
 * Builds an ATSplashNativeView for a splash ad around a given ATSplashView and reports the result
 * through a SplashViewCallback. On success the built view is passed to the callback; any Throwable
 * during construction is reported as a render failure with a fixed message.
 */
package com.anythink.expressad.splash.render;

import android.content.Context;

import com.anythink.core.common.context.ContextHolder;
import com.anythink.expressad.splash.model.SplashAd;
import com.anythink.expressad.splash.callback.SplashViewCallback;
import com.anythink.expressad.splash.view.ATSplashNativeView;
import com.anythink.expressad.splash.view.ATSplashView;

public class SplashRenderer {

    public static void render(ATSplashView aTSplashView, SplashAd splashAd, SplashViewCallback splashViewCallback) {
        Context context = aTSplashView.getContext();
        // Fall back to the SDK-wide context when the view has none
        Context renderContext = context == null ? ContextHolder.getInstance().getContext() : context;
        try {
            // Construction sits inside the try so that any Throwable, including Errors, from
            // ATSplashNativeView becomes onRenderFailed instead of reaching the caller.
            splashViewCallback.onRenderSuccess(new ATSplashNativeView(renderContext, aTSplashView, splashAd));
        } catch (Throwable th) {
            splashViewCallback.onRenderFailed("View render error.");
        }
    }

    /**
     * Takes an explicit context instead of reading it from the view, and skips notification when
     * the callback is null.
     */
    private static void render(Context context, ATSplashView aTSplashView, SplashAd splashAd, SplashViewCallback splashViewCallback) {
        try {
            ATSplashNativeView aTSplashNativeView = new ATSplashNativeView(context, aTSplashView, splashAd);
            if (splashViewCallback != null) {
                splashViewCallback.onRenderSuccess(aTSplashNativeView);
            }
        } catch (Throwable th) {
            if (splashViewCallback != null) {
                splashViewCallback.onRenderFailed("View render error.");
            }
        }
    }
}
