/*
 * Sessions and events are only logged, whereas Flurry's library records and reports them.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Flurry analytics, which no registry serves here: every call is written to the
 * Android log and nothing is sent anywhere.
 */
public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void init(Context context, String apiKey) {
        Log.i(TAG, "init " + apiKey);
    }

    public static void onStartSession(Context context) {
        Log.i(TAG, "onStartSession " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "onEndSession " + context.getClass().getSimpleName());
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "logEvent " + eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "logEvent " + eventId + " " + parameters);
    }

    public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        Log.i(TAG, "logEvent " + eventId + " " + parameters + (timed ? " timed" : ""));
    }

    public static void endTimedEvent(String eventId) {
        Log.i(TAG, "endTimedEvent " + eventId);
    }
}
