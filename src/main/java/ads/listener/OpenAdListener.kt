package ads.listener

/**
 * Told how an open ad went: loaded, failed to load, or finished (closed, failed to show, or
 * nothing to show), after which the screen that waits for it goes on.
 */
interface OpenAdListener {
    fun onLoaded()

    fun onLoadFailed()

    fun onFinished()
}
