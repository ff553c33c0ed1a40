// Stand-in for Play In-App Review (com.google.android.play.core.review). Nothing leaves the machine.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
