/*
 * Forwards the dimming overlay to the profile card shim, in that shim's argument order.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/** The main screen's dimming overlay under the decompiled code's invented name: a scrim that a tap dismisses. */
public final class OverlayComposables {
    private OverlayComposables() {
    }

    public static void overlay(int changed, Composer composer, Modifier modifier, Object onDismiss) {
        // onDismiss must be a Function0, or the cast throws. The incoming change mask is dropped
        // and 0 is passed.
        uishims.ProfileCardShims.overlay(modifier, (Function0) onDismiss, composer, 0);
    }
}
