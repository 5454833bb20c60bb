/*
 * Shows a web page taken from the "extra_url" intent extra. onViewReady stores the address in the
 * nested model's url field, and onBindingReady binds a WebPageClient that flips isLoaded.
 */
package pro.clean.greatful.cleaner.ui.web

import androidx.databinding.ObservableField
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseActivity
import pro.clean.greatful.cleaner.viewmodel.BaseViewModel

class WebViewAc : BaseActivity<WebViewAc.WebViewModel>() {

    class WebViewModel : BaseViewModel() {
        val url = ObservableField<String>()
        val isLoaded = ObservableField(false)
    }

    override fun onViewReady() {
        // With no extra, a fixed default address is loaded instead.
        val url = intent.getStringExtra("extra_url") ?: "https://www.baidu.com"
        mViewModel.url.set(url)
    }

    override fun getLayoutId() = R.layout.activity_webview

    override fun initParams() {
    }

    override fun onBindingReady() {
        setBindingVariable(BR.webClient, WebPageClient(this@WebViewAc))
    }


}
