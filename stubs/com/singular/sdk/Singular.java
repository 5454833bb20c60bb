// Stand-in for the Singular attribution SDK's Singular: events, revenue and the push token would
// go to Singular's servers. Nothing is sent here: init starts nothing and every report answers
// false (not sent).
package com.singular.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class Singular {
    private Singular() {
    }

    public static boolean init(Context context, SingularConfig config) {
        return false;
    }

    public static boolean event(String name) {
        return false;
    }

    public static boolean eventJSON(String name, JSONObject args) {
        return false;
    }

    public static boolean customRevenue(String eventName, JSONObject args) {
        return false;
    }

    public static boolean adRevenue(SingularAdData adData) {
        return false;
    }

    public static void setFCMDeviceToken(String token) {
    }
}
