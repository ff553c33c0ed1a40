/*
 * Wraps the onboarding composable in a restart group, so Compose can redraw it on its own. The
 * group draws the screen with the given controller and view model, then registers a ScreenContent
 * that calls back in with the same arguments.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.AuthRoutesKt;
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class OnboardingScreens {
    /**
     * Holds only static members and is never instantiated.
     */
    private OnboardingScreens() {
    }

    /** onboarding: the first start's pages, in its own restart group, which re-runs through ScreenContent kind 4. */
    public static void OnboardingScreen(NavController navController, OnboardingViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1433508342);
        // The controller is cast to NavHostController, so a plain NavController here throws. The
        // caller's change mask is not passed on; 0 is sent instead.
        AuthRoutesKt.OnboardingScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means the group read no state that could invalidate it, so no restart
        // lambda is needed.
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 4));
        }
    }
}
