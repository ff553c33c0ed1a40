/*
 * A Java entry point for the banner composable that hands its title, message, modifier, icon, type
 * and click handler on to HubShims.banner.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** A banner (title, message, icon) under the decompiled code's invented name. */
public final class BannerView {
    private BannerView() {
    }

    /** The banner; a tap gives its type to onClick. */
    @SuppressWarnings("rawtypes")
    public static void Banner(String title, String message, Modifier modifier, int icon, int type, Object action,
            Function1 onClick, Composer composer, int changed) {
        // Passes 0 as the change flags, so the shim treats every argument as unknown and compares
        // them itself before it skips.
        uishims.HubShims.banner(title, message, modifier, icon, type, onClick, composer, 0);
    }
}
