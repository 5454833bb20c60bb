package com.google.protobuf;

import android.util.Log;

/**
 * The app's string-building outlines: z finishes an analytics event name and logs the event, D
 * finishes a log line.
 */
public final class t5_2 {
    private t5_2() {
    }

    /** Logs the event named by the builder's text followed by middle and end. */
    public static void z(StringBuilder sb, String middle, String end) {
        sb.append(middle);
        sb.append(end);
        com.bumptech.glide.d.t(sb.toString());
    }

    /** Logs the builder's text followed by value under tag. */
    public static void D(StringBuilder sb, Object value, String tag) {
        sb.append(value);
        Log.i(tag, sb.toString());
    }
}
