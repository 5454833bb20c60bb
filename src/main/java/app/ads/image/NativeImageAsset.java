/*
 * Wraps one image URI as a native-ad image for the ads SDK. The getters return fixed fields, so
 * the drawable is always null and the scale is always 1.0.
 */
package app.ads.image;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeImageAsset extends NativeAd.Image {
    public final Drawable drawable = null;
    public final double scale;
    public final Uri uri;

    public NativeImageAsset(Uri uri) {
        this.uri = uri;
        this.scale = 1.0;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
