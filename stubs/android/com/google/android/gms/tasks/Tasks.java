// Stand-in for Google Play services Tasks (com.google.android.gms.tasks). Nothing leaves the machine:
// it makes tasks that are already complete.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public final class Tasks {
    private Tasks() {
    }

    @NonNull
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    @NonNull
    public static <TResult> Task<TResult> forException(@NonNull Exception e) {
        return new Task<>(null, e);
    }
}
