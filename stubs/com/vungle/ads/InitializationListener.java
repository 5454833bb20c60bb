// Stand-in for the Vungle (Liftoff Monetize) SDK's InitializationListener: the outcome of
// VungleAds.init.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError vungleError);
}
