// Stand-in for Google Mobile Ads' AdapterStatus: how one mediation adapter's start went.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
