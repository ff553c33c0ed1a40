package app.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.AuthRoutesKt;
import com.torvitor.android.ui.screen.splash.SplashViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class SplashScreens {
    private SplashScreens() {
    }

    /** splash: the start's first screen, in its own restart group, which re-runs through ScreenContent kind 21. */
    public static void SplashScreen(NavHostController navController, SplashViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1948808300);
        AuthRoutesKt.SplashScreen(navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 21));
        }
    }
}
