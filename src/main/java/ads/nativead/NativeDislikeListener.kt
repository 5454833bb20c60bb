/*
 * Close-button clicks on a native ad are received here and do nothing, so this listener leaves the
 * ad view unchanged.
 */
package ads.nativead

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener

class NativeDislikeListener : ATNativeDislikeListener() {
    override fun onAdCloseButtonClick(view: ATNativeAdView, entity: ATAdInfo) {

    }
}
