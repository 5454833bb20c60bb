/*
 * Sets isLoaded on the WebViewAc model to true both when a page finishes and when loading fails,
 * so either outcome ends the loading state.
 */
package pro.clean.greatful.cleaner.ui.web

import android.webkit.WebView
import android.webkit.WebViewClient

class WebPageClient(private val activity: WebViewAc) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        activity.mViewModel.isLoaded.set(true)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        activity.mViewModel.isLoaded.set(true)
    }
}
