/*
 * Lets Java call two Kotlin top-level functions: the weekly progress screen, given the nav
 * controller and a view model fetched for the current composition, and a link from one vertical
 * constraint anchor to another.
 */
package uikit;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.VerticalAnchorable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.ProgressRoutesKt;
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's kit screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class UiKit {
    private UiKit() {
    }

    /** weekly_progress/{showAnimation}: the week's progress. */
    public static void KitScreen(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // Both calls get changed 0, so neither callee treats any argument as known to be
        // unchanged, and each compares its arguments itself.
        ProgressRoutesKt.WeeklyProgressScreen(navController, AppNavGraphKt.routeViewModel(WeeklyProgressViewModel.class, composer, 0), composer, 0);
    }

    /** Links a vertical anchor of a layout kind (app.nav.NavArgumentBuilder) to another; mask as the anchor's default arguments. */
    public static void linkVertical(VerticalAnchorable anchor, ConstraintLayoutBaseScope.VerticalAnchor to, float margin, int mask) {
        // The anchor, target, margin and mask all pass through as given.
        app.nav.NavArgumentCallsKt.linkVertical(anchor, to, margin, mask);
    }
}
