// Stand-in for Google Mobile Ads' VideoController: playback of an ad's video. The stand-in SDK
// has no video, so play does nothing.
package com.google.android.gms.ads;

public final class VideoController {
    public void play() {
    }
}
