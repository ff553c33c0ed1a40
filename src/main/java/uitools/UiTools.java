/*
 * Entry points that the navigation graph calls to draw a screen and to link constraint-layout
 * anchors. The screen method gets its view model through AppNavGraphKt.routeViewModel with the
 * caller's composer, then draws the screen in that same composition.
 */
package uitools;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import app.routes.ProgressRoutesKt;
import com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel;
import graph.AppNavGraphKt;

/**
 * The nav graph's tools screens, called with the route's composer by its route lambdas
 * (app.nav.NavComposableAdapter, ComposableScreenRoute): each draws its route's screen from
 * app/routes with the view model that the app's DI makes for the route.
 */
public final class UiTools {
    private UiTools() {
    }

    /** progress_detail/{timestamp}: a day's progress. */
    public static void ToolsScreen(NavHostController navController, Modifier modifier, Composer composer, int changed) {
        // modifier and changed are not used: the screen gets no modifier and changed 0, so Compose
        // compares its arguments itself.
        ProgressRoutesKt.ProgressDetailScreen(navController, AppNavGraphKt.routeViewModel(ProgressDetailViewModel.class, composer, 0), composer, 0);
    }

    /** Links a horizontal anchor of a layout kind (app.nav.NavArgumentBuilder) to another; mask as the anchor's default arguments. */
    public static void linkHorizontal(HorizontalAnchorable anchor, ConstraintLayoutBaseScope.HorizontalAnchor to, float margin, int mask) {
        app.nav.NavArgumentCallsKt.linkHorizontal(anchor, to, margin, mask);
    }
}
