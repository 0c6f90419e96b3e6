package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (its served AAR tree does not fit this build): the calls that
 * app.analytics.FirebaseLogger makes, written to logcat under the tag "FirebaseCrashlytics" while
 * collection is enabled.
 */
public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;
    private boolean enabled = true;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUserId(String id) {
        if (enabled) Log.i(TAG, "user id: " + id);
    }

    public void recordException(Throwable throwable) {
        if (enabled) Log.w(TAG, "non-fatal", throwable);
    }
}
