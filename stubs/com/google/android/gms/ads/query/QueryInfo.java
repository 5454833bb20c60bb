// Stand-in for Google Mobile Ads' QueryInfo: a signal string for server-side bidding. The stand-in
// SDK makes no signals: generate tells the callback it failed, on the main thread, so no instance
// is ever made.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public abstract class QueryInfo {
    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure("No signal: the ad SDK is not available."));
    }

    public abstract String getQuery();
}
