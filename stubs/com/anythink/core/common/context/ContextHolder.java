// Stand-in for the AnyThink (TopOn) SDK's ContextHolder: the SDK-wide context, the application
// context that ATSDK.init receives.
package com.anythink.core.common.context;

import android.content.Context;

public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    private Context context;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
