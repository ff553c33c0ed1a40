/*
 * Returns a screen's background brush from VisualsKt and draws a pane of choices through
 * uishims.HubShims.pane. Both calls run on the caller's composer with 0 as their changed flags.
 */
package themeviews;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import kotlin.jvm.functions.Function1;
import panes.PaneState;

/** The app's themed backdrop and pane under the invented name of app/ui/support/UiUtils.kt. */
public final class ThemedViews {
    private ThemedViews() {
    }

    /** A screen's background brush (visuals' screenBackgroundBrush). */
    public static Brush backgroundBrush(Composer composer) {
        return visuals.VisualsKt.screenBackgroundBrush(composer, 0);
    }

    /** One pane of choices: its title, then its options, the selected one marked; a tap picks one. */
    @SuppressWarnings("rawtypes")
    public static void dayPane(PaneState state, Modifier modifier, Function1 onSelected, Composer composer, int changed) {
        // onSelected is passed on as it is, so what it receives on a tap is decided inside
        // HubShims.pane.
        uishims.HubShims.pane(state, modifier, onSelected, composer, 0);
    }
}
