// Stand-in for Google Mobile Ads' LoadAdError: why an ad load failed. The stand-in SDK reaches no
// ad server, so every load fails with code 3, "No fill", and no response info.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }
}
