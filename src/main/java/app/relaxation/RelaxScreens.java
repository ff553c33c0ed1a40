/*
 * Wraps two relax composables, each inside its own restart group. RelaxScreen draws the full route
 * from the controller and view model. RelaxContent draws only the products from a prepared
 * ScreenEvents. Both register a ScreenContent whose kind, 17 or 18, chooses which of them it
 * replays.
 */
package app.relaxation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.home.ScreenContentPiecesKt;
import app.routes.MiscRoutesKt;
import com.torvitor.android.ui.screen.relax.RelaxViewModel;
import relaxing.ScreenEvents;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class RelaxScreens {
    private RelaxScreens() {
    }

    /** relax: the relax category's products, in its own restart group, which re-runs through ScreenContent kind 17. */
    public static void RelaxScreen(NavController navController, RelaxViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1558883593);
        // The cast throws ClassCastException unless the controller is a NavHostController. Changed
        // flags of 0 make the route compare its arguments itself.
        MiscRoutesKt.RelaxScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means nothing read inside the group can invalidate it, so there is nothing
        // to replay.
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 17));
        }
    }

    /** The relax category's products from the content state alone, in its own restart group, which re-runs through ScreenContent kind 18. */
    public static void RelaxContent(ScreenEvents state, Modifier modifier, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(407319522);
        // Needs no controller or view model, so it can be drawn from the state alone.
        ScreenContentPiecesKt.RelaxContent(state, modifier, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(state, modifier, changed, 18));
        }
    }
}
