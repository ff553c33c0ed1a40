/*
 * Exposes ContextCompat.checkSelfPermission as a static call that returns
 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given permission.
 */
package x1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Invented name for ContextCompat's statics. */
public final class g_2 {
    private g_2() {
    }

    /** ContextCompat.checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
