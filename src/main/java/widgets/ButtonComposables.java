/*
 * Connects a list-item call that uses the usual button argument layout to PlayerCalls.appBar. Only
 * the title, modifier, slots, colours, padding, click handler and composer are passed on.
 */
package widgets;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uishims.PlayerCalls;

/** The list item of app.mediaplayer.ProgressBarContent: the mini player's bar (app.mediaplayer.AppBars.appBar), the same call. */
public final class ButtonComposables {
    private ButtonComposables() {
    }

    /** A row of its leading slot, its title and its trailing slot in the colours, tapped as onClick; flag, elevation and insets are not read. */
    public static void listItem(Object title, Modifier modifier, boolean flag, Object leading, Object trailing, ButtonColors colors,
            PaddingValues contentPadding, Object elevation, Object insets, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        // The changed and defaults masks are not passed on, and the slots reach appBar as untyped
        // Object.
        PlayerCalls.appBar(title, modifier, leading, trailing, colors, contentPadding, onClick, composer);
    }
}
