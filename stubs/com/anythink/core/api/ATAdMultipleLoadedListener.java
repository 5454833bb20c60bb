// Stand-in for the AnyThink (TopOn) SDK's listener for several ads loaded at once, set with
// setAdMultipleLoadedListener. The stand-in network loads nothing, so it is never called.
package com.anythink.core.api;

public interface ATAdMultipleLoadedListener {
    void onAdMultipleLoaded(ATAdInfo adInfo);
}
