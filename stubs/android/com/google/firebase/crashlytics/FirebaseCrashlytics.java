// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics). Nothing leaves the machine:
// recorded exceptions go to android.util.Log.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        // Needs no FirebaseApp here, unlike the real getInstance.
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.e("FirebaseCrashlytics", "Non-fatal exception recorded", throwable);
    }
}
