// Stand-in for Firebase Crashlytics (not served): it keeps the collection switch the app sets,
// in the preference the SDK uses, and reports nothing.
package com.google.firebase.crashlytics;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final Context context;

    private FirebaseCrashlytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
                .putBoolean("firebase_crashlytics_collection_enabled", enabled).apply();
    }
}
