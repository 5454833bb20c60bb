package ad.open

import com.google.android.gms.ads.appopen.AppOpenAd

/** Told that an open ad failed to load or to show. */
typealias OpenLoadFailCallback = () -> Unit

/** Given the AdMob open ad that loaded. */
typealias AdMobLoadSuccess = (AppOpenAd) -> Unit

/** Told that the open ad was closed. */
typealias OpenDismissedCallback = () -> Unit
