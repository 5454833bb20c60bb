/*
 * Handles the result of a native ad load for one placement. It updates the static maps in
 * NativeAdCache, then runs the matching callback given at construction. Success and failure both
 * clear the loading flag and take any listener waiting in loadListeners out of the map before
 * notifying it, so these callbacks notify that listener at most once. Success also calls
 * showBanner on the placement's entry in listeners.
 */
package ads.nativead;

import adunit.AdUnit;
import android.util.Log;

import app.ads.listener.NativeAdListener;
import app.ads.AdEventLogger;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.google.protobuf.t5_2;

import kotlin.jvm.functions.Function0;

public final class NativeLoadListener implements ATNativeNetworkListener {
    public final AdUnit placement;
    public final Function0 onLoad;
    public final Function0 onFail;

    public NativeLoadListener(AdUnit placement, AdEventLogger onLoad, AdEventLogger onFail) {
        this.placement = placement;
        this.onLoad = onLoad;
        this.onFail = onFail;
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // The loading flag is cleared before onFail runs, so the callback already sees this
        // placement as idle. The loader leaves the cache, so the next load requests again.
        NativeAdCache.loading.put(placement, false);
        NativeAdCache.nativeAds.remove(placement);
        adlistener.NativeAdListener waiting = NativeAdCache.loadListeners.remove(placement);
        if (waiting != null) {
            waiting.onAdFailedToLoad();
        }
        // A null adError logs a null description here instead of throwing.
        t5_2.D(new StringBuilder("loadNative----fail ").append(placement).append("  ---  "),
                adError != null ? adError.getDesc() : null, "");
        onFail.invoke();
    }

    @Override
    public void onNativeAdLoaded() {
        // showBanner runs before the loading flag is cleared, and the entry is then removed, so
        // that listener is called once and must be registered again for a later load.
        NativeAdListener listener = (NativeAdListener) NativeAdCache.listeners.get(placement);
        if (listener != null) {
            listener.showBanner();
        }
        NativeAdCache.loading.put(placement, false);
        NativeAdCache.listeners.remove(placement);
        adlistener.NativeAdListener waiting = NativeAdCache.loadListeners.remove(placement);
        if (waiting != null) {
            waiting.onAdLoaded();
        }
        Log.i("", "loadNative----loaded   " + placement);
        onLoad.invoke();
    }
}
