// Stand-in for the AnyThink (TopOn) SDK's ATNativeAdView: the view a native ad is shown in, as the SDK's events name it.
// A plain FrameLayout, so layouts can hold it.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
