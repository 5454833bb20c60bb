/*
 * Bundles a Context, the AppSettings and a shared raw HashMap cache. The first two are fixed at
 * construction, and the cache starts empty.
 */
package app.context;

import android.content.Context;

import java.util.HashMap;

import app.settings.AppSettings;

public final class AppState {
    public final Context context;

    public final AppSettings settings;

    public final HashMap cache = new HashMap();
    public AppState(Context context, AppSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
