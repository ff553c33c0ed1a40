package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.SubscriptionRoutesKt;
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class SubscriptionScreens {
    private SubscriptionScreens() {
    }

    /** subscription: the paywall, in its own restart group, which re-runs through ScreenContent kind 25. */
    public static void SubscriptionScreen(NavHostController navController, SubscriptionViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1514907666);
        SubscriptionRoutesKt.SubscriptionScreen(navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 25));
        }
    }
}
