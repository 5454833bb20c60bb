// Stand-in for Google Mobile Ads' MediationAppOpenAdConfiguration: the request a mediation adapter
// gets for an app open ad. The app's code only passes it on, so it declares nothing.
package com.google.android.gms.ads.mediation;

public class MediationAppOpenAdConfiguration {
}
