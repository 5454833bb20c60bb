// Stand-in for Google Mobile Ads' legacy formats.NativeAd, of which the app uses only the image
// asset type NativeAd.Image.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
