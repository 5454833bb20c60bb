// Stand-in for the AnyThink (TopOn) SDK's ATSDK: start-up calls of an ad network that is not
// reached here. Nothing is configured or sent; init only keeps the application context.
package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.common.context.ContextHolder;

public final class ATSDK {
    private ATSDK() {
    }

    public static void setLocalStrategyAssetPath(Context context, String assetPath) {
    }

    public static void init(Context context, String appId, String appKey) {
        ContextHolder.getInstance().setContext(context.getApplicationContext());
    }

    public static void setChannel(String channel) {
    }
}
