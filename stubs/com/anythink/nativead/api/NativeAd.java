// Stand-in for the AnyThink (TopOn) SDK's NativeAd: a filled native ad, bound to a view by the
// app. The stand-in network never fills (ATNative.getNativeAd gives null), so no instance exists.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.IATThirdPartyMaterial;

public abstract class NativeAd {
    public abstract void setAdRevenueListener(ATAdRevenueListener listener);

    public abstract void setNativeEventListener(ATNativeEventExListener listener);

    public abstract void setDislikeCallbackListener(ATNativeDislikeListener listener);

    public abstract IATThirdPartyMaterial getAdMaterial();

    public abstract void renderAdContainer(ATNativeView view, View selfRenderView);

    public abstract void prepare(ATNativeView view, ATNativePrepareExInfo prepareInfo);

    public abstract void destory();
}
