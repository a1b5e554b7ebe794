// Stand-in for Firebase Crashlytics (firebase-crashlytics): reports are logged, not sent.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Crashlytics keeps log messages for its next crash report; here they reach only logcat.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal", throwable);
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
