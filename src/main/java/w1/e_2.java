/*
 * Forwards to ActivityCompat's check of whether to show a rationale before asking for a runtime
 * permission again.
 */
package w1;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Invented name for ActivityCompat's statics. */
public final class e_2 {
    private e_2() {
    }

    /** ActivityCompat.shouldShowRequestPermissionRationale. */
    public static boolean f(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
