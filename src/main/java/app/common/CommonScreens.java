/*
 * Wraps five screen composables from app.routes so that each one runs in a restart group of its
 * own. Every method follows the same order. It opens a group with its own key and calls the
 * route's composable with a changed mask of 0. It then closes the group and, if the runtime
 * returns a scope, registers a ScreenContent holding the original arguments. That ScreenContent
 * also carries the kind number under which it re-invokes the matching method.
 */
package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.notifications.NotificationsState;
import app.routes.LibraryRoutesKt;
import app.routes.NotificationRoutesKt;
import app.routes.ProgressRoutesKt;
import app.routes.SubscriptionRoutesKt;
import com.torvitor.android.ui.screen.notifications.NotificationsViewModel;
import com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel;
import com.torvitor.android.ui.screen.profile.groupzoom.GroupZoomViewModel;
import com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class CommonScreens {
    /**
     * All members are static; the private constructor keeps the class from being instantiated.
     */
    private CommonScreens() {
    }

    /** notifications: the reminder and quote switches, in its own restart group, which re-runs through ScreenContent kind 2. */
    public static void NotificationsScreen(NavController navController, NotificationsViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(28211260);
        // The cast throws ClassCastException if the controller is not a NavHostController. Mask 0
        // makes the callee compare its arguments itself rather than trust this caller's change
        // bits.
        NotificationRoutesKt.NotificationsScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means nothing inside the group can invalidate it, so no re-run is
        // registered.
        if (scope != null) {
            // The scope keeps navController, viewModel and the caller's own changed mask; kind 2
            // is what ties this re-run back to the notifications screen.
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 2));
        }
    }

    /** playlist_rename: a playlist's new name, in its own restart group, which re-runs through ScreenContent kind 10. */
    public static void PlaylistRenameScreen(NavController navController, PlaylistRenameViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1937822974);
        // Same cast and mask rule as the notifications screen; only the route, group key and kind
        // 10 differ.
        LibraryRoutesKt.PlaylistRenameScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 10));
        }
    }

    /** zoom_group: the buddy group's call, in its own restart group, which re-runs through ScreenContent kind 15. */
    public static void GroupZoomScreen(NavController navController, GroupZoomViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(2050467401);
        ProgressRoutesKt.GroupZoomScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 15));
        }
    }

    /** exclusive: the exclusive offer, in its own restart group, which re-runs through ScreenContent kind 29. */
    public static void ExclusiveScreen(NavController navController, ExclusiveViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1788033632);
        SubscriptionRoutesKt.ExclusiveScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 29));
        }
    }

    /** The notification settings of the state (the notifications screen's content), in its own restart group, which re-runs through ScreenContent kind 3. */
    public static void NotificationsContent(NotificationsState state, Modifier modifier, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1263355046);
        NotificationRoutesKt.NotificationsContent(state, modifier, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Here ScreenContent is built from state and modifier rather than a controller and
            // view model, and kind 3 marks that shape.
            scope.updateScope(new ScreenContent(state, modifier, changed, 3));
        }
    }
}
