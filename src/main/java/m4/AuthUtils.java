package m4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import uishims.AccountShims;

/** Material's Divider under the decompiled code's invented name. */
public final class AuthUtils {
    private AuthUtils() {
    }

    /** Divider(modifier), in the theme's divider colour and thickness */
    public static void Divider(int changed, int defaults, Composer composer, Modifier modifier) {
        AccountShims.divider(modifier, composer, 0);
    }
}
