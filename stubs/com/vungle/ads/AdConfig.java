// Stand-in for the Vungle (Liftoff Monetize) SDK's AdConfig: options of one ad, here only the
// orientation (AUTO_ROTATE unless set).
package com.vungle.ads;

public class AdConfig {
    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;
    public static final int AUTO_ROTATE = 2;

    private int adOrientation = AUTO_ROTATE;

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }
}
