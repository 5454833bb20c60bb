// Stand-in for Google Mobile Ads' MediaContent: the main image or video of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
