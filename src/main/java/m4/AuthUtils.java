/*
 * Java composables for account screens: Divider hands its modifier to uishims.AccountShims, and
 * LockIcon loads R.drawable.ic_lock as a painter and passes it with the resolved modifier to
 * S.x0_2.a.
 */
package m4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.torvitor.android.R;

import uishims.AccountShims;

/** Material's Divider and the app's lock icon under the decompiled code's invented name. */
public final class AuthUtils {
    private AuthUtils() {
    }

    /** Divider(modifier), in the theme's divider colour and thickness */
    public static void Divider(int changed, int defaults, Composer composer, Modifier modifier) {
        AccountShims.divider(modifier, composer, 0);
    }

    /** The lock shown in the top bar's trailing slot for locked content (app.compose.DialogContent); defaults bit 0 leaves the modifier empty */
    public static void LockIcon(int changed, int defaults, Composer composer, Modifier modifier) {
        // Bit 0 of defaults or a null modifier falls back to Modifier.Companion, so defaults 1
        // drops whatever modifier was passed.
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        S.x0_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_lock, composer, 0), null, m, 0L, composer, 0, 8);
    }
}
