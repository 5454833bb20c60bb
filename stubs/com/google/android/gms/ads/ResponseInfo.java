// Stand-in for Google Mobile Ads' ResponseInfo: which adapter answered an ad request. The
// stand-in SDK gets no response, so none is made.
package com.google.android.gms.ads;

public abstract class ResponseInfo {
    public abstract AdapterResponseInfo getLoadedAdapterResponseInfo();
}
