/*
 * Abstract binding holding one WebView plus slots for a WebPageClient and a WebViewModel. Two
 * observable local fields are reserved.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.ui.web.WebPageClient;
import pro.clean.greatful.cleaner.ui.web.WebViewAc;

public abstract class WebViewBinding extends ViewDataBinding {
    public WebPageClient webController;
    public WebViewAc.WebViewModel webModel;
    public final WebView webView;

    public WebViewBinding(Object component, View rootView, WebView webView) {
        super(component, rootView, 2);
        this.webView = webView;
    }
}
