// Stand-in for the AnyThink (TopOn) SDK's ATNativeImageView: an ImageView that shows an image
// given by URL. Nothing is fetched here, so setImage leaves it empty.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        setImageDrawable(null);
    }
}
