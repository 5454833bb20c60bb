/*
 * Starts an ads SDK query-info (signal) request for a placement. loadInterstitialAd maps the app's
 * AdFormat2 to an SDK AdFormat and builds a default AdRequest. It then calls QueryInfo.generate
 * with a QueryInfoCallback, which reports back through a new AdRequestHandler built around the
 * task handler and the response. loadNativeAd makes no request.
 */
package app.ads2;

import android.content.Context;

import com.bumptech.glide.j;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import app.ads.AdManager;

import app.image.ImageTaskHandler;

import signal.AdResponse;

import request.AdRequestHandler;

import ads2.AdFormat2;

public final class ScarSignalProvider extends AdManager {
    public j adLoader;

    @Override
    public final void loadInterstitialAd(Context context, String pid, AdFormat2 format, ImageTaskHandler taskHandler, AdResponse response) {
        AdFormat adFormat;
        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequestHandler adRequestHandler = new AdRequestHandler(taskHandler, this.adLoader, 18, response);
        // Ordinals 0, 1 and 2 select interstitial, rewarded and banner, and any other ordinal also
        // falls back to banner. The result therefore depends on the declaration order of
        // AdFormat2's constants.
        switch (format.ordinal()) {
            case 0:
                adFormat = AdFormat.INTERSTITIAL;
                break;
            case 1:
                adFormat = AdFormat.REWARDED;
                break;
            case 2:
                adFormat = AdFormat.BANNER;
                break;
            default:
                adFormat = AdFormat.BANNER;
        }
        QueryInfo.generate(context, adFormat, adRequest, new QueryInfoCallback(pid, adRequestHandler, 0));
    }

    @Override
    public final void loadNativeAd(Context context, AdFormat2 format, ImageTaskHandler taskHandler, AdResponse response) {
        // No signal is fetched without a placement id. An unsupported-operation message is
        // recorded and the task handler is still decremented, as on QueryInfoCallback's failure
        // path.
        response.errorMessage = String.format("Operation Not supported: %s.",
                "GMA v2000 - SCAR signal retrieval without a placementId not relevant");
        taskHandler.decrement();
    }
}
