/*
 * Each screen function opens a restart group under its own fixed key and draws the route's screen
 * with changed flags of 0, so the screen compares its arguments itself. On closing, it registers
 * ScreenContent with a kind number, so recomposition re-runs that same function with the same
 * controller, view model and flags. Home uses kind 0 and settings uses kind 16.
 */
package app.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.AccountRoutesKt;
import app.routes.HomeRoutesKt;
import com.torvitor.android.ui.screen.home.HomeViewModel;
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class MainScreens {
    /**
     * The class is never instantiated; it only holds the static composables.
     */
    private MainScreens() {
    }

    /** home: the greeting, the categories and the day's cards, in its own restart group, which re-runs through ScreenContent kind 0. */
    public static void HomeScreen(NavController navController, HomeViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1135890941);
        // The cast throws ClassCastException if a plain NavController is passed, because the route
        // screen needs a NavHostController.
        HomeRoutesKt.HomeScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means nothing in the group read state, so no restart is registered.
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 0));
        }
    }

    /** settings, in its own restart group, which re-runs through ScreenContent kind 16. */
    public static void SettingsScreen(NavController navController, SettingsViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(327447243);
        // Same cast rule as the home screen: only a NavHostController gets through.
        AccountRoutesKt.SettingsScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 16));
        }
    }
}
