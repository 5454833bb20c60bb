// Stand-in for Google Mobile Ads' MediationAdLoadCallback: how a mediation adapter reports the
// outcome of its load, giving back the callback of the loaded ad on success.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<AdT, CallbackT> {
    CallbackT onSuccess(AdT ad);

    void onFailure(AdError adError);
}
