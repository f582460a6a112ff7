package com.qr.scanner.reader.custom.analytics;

import android.util.Log;

/**
 * Event logging. No analytics service is served, so events are written to the log only.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    public static void logEvent(String event) {
        Log.d(TAG, event);
    }

    public static void logEvent(String event, String param, String value) {
        Log.d(TAG, event + " " + param + "=" + value);
    }
}
