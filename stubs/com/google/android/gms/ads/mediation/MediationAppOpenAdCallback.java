// Stand-in for Google Mobile Ads' MediationAppOpenAdCallback: what a mediation adapter reports
// about an app open ad it shows. The app's code only passes it on, so it declares nothing.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback {
}
