/*
 * Wraps the SOS route and the SOS styled label in Compose restart groups. Each method opens a
 * group with a fixed key, draws its inner composable with change flags of 0 and closes the group.
 * When a scope comes back, it registers a ScreenContent with the same two arguments, the caller's
 * flags and its kind, 20 or 27, so recomposition calls it again.
 */
package app.sos;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.home.ScreenContentPiecesKt;
import app.routes.MiscRoutesKt;
import com.torvitor.android.ui.screen.sos.SosViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class SosScreens {
    private SosScreens() {
    }

    /** sos: the SOS category's products, in its own restart group, which re-runs through ScreenContent kind 20. */
    public static void SosScreen(NavController navController, SosViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1476812819);
        // A NavController that is not a NavHostController throws ClassCastException.
        MiscRoutesKt.SosScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 20));
        }
    }

    /** The SOS label in the given style, in its own restart group, which re-runs through ScreenContent kind 27. */
    public static void StyledLabel(TextStyle style, Modifier modifier, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(95418772);
        // Style and modifier pass through unchanged, so the label's look comes entirely from the
        // caller.
        ScreenContentPiecesKt.StyledLabel(style, modifier, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(style, modifier, changed, 27));
        }
    }
}
