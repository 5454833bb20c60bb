package callback

/** Told how an interstitial ended: not shown (no ad or failure), closed by the user, or shown. */
interface ActivityCallback {
    fun onAdFailed()

    fun onAdClosed()

    fun onAdShown()
}
