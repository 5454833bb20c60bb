// Stand-in for the AnyThink (TopOn) SDK's ATNativeView: the container a native ad is rendered into.
// A plain FrameLayout, so layouts can hold it.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeView extends FrameLayout {
    public ATNativeView(Context context) {
        super(context);
    }

    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
