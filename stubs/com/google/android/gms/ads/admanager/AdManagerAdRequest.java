// Stand-in for Google Mobile Ads' AdManagerAdRequest: an ad request for Ad Manager units, made with
// AdManagerAdRequest.Builder. It carries no targeting here.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
