// Stand-in for Play In-App Review (com.google.android.play.core.review). Nothing leaves the machine.
package com.google.android.play.core.review;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    @NonNull
    public static ReviewManager create(@NonNull Context context) {
        // The context is ignored here.
        return new ReviewManager();
    }
}
