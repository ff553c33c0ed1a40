// Stand-in for Play In-App Review (com.google.android.play.core.review). Nothing leaves the machine:
// the review flow shows no UI and completes at once, as Play does when it decides not to ask.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    ReviewManager() {
    }

    @NonNull
    public Task<ReviewInfo> requestReviewFlow() {
        // Always succeeds here, while Play's request can fail with a ReviewException.
        return Tasks.forResult(new ReviewInfo());
    }

    @NonNull
    public Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "In-app review flow finished without UI for " + activity.getLocalClassName());
        return Tasks.forResult(null);
    }
}
