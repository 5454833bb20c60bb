// Stand-in for Google Mobile Ads' AdRequest: a request for an ad, made with AdRequest.Builder.
// It carries no targeting here.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
