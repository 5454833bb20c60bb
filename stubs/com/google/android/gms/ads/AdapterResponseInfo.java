// Stand-in for Google Mobile Ads' AdapterResponseInfo: one adapter's answer inside a
// ResponseInfo. The stand-in SDK gets no response, so none is made.
package com.google.android.gms.ads;

public abstract class AdapterResponseInfo {
}
