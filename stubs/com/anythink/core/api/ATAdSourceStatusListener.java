// Stand-in for the AnyThink (TopOn) SDK's per-ad-source status listener, set with
// setAdSourceStatusListener. The stand-in network asks no ad source, so it is never called.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceStatus(ATAdInfo adInfo);
}
