/*
 * Wraps three route composables in Compose restart groups so each can be recomposed on its own.
 * Every method follows the same steps. It opens a group with a fixed key, draws the inner
 * composable with change flags of 0 and closes the group. When the runtime hands back a scope, it
 * registers a ScreenContent that captures the same two arguments, the caller's flags and a kind
 * number. That kind tells ScreenContent which of these methods to call again. The class holds no
 * state and cannot be instantiated.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.home.ScreenContent;
import app.routes.AccountRoutesKt;
import app.routes.SearchRoutesKt;
import com.torvitor.android.ui.screen.search.SearchViewModel;
import com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's screens under the holder name that the restart lambda app.home.ScreenContent calls:
 * each draws its screen from app/routes with the view model it is given.
 */
public final class SearchScreens {
    private SearchScreens() {
    }

    /** search: files by name, in its own restart group, which re-runs through ScreenContent kind 19. */
    public static void SearchScreen(NavController navController, SearchViewModel viewModel, Composer composer, int changed) {
        // The integer is this group's key; it stays fixed so the Composer matches the group across
        // recompositions.
        Composer c = composer.startRestartGroup(942014412);
        // The cast requires a NavHostController; any other NavController throws ClassCastException
        // here.
        SearchRoutesKt.SearchScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means the group read nothing that can invalidate it, so no restart is
        // registered.
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 19));
        }
    }

    /** how_we_store_data: how the app keeps the user's data, in its own restart group, which re-runs through ScreenContent kind 22. */
    public static void HowWeStoreDataScreen(NavController navController, HowWeStoreDataViewModel viewModel, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(414628410);
        AccountRoutesKt.HowWeStoreDataScreen((NavHostController) navController, viewModel, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContent(navController, viewModel, changed, 22));
        }
    }

    /** How the app stores data, item by item (the how_we_store_data screen's content); a tap on an item calls onSelect, in its own restart group, which re-runs through ScreenContent kind 23. */
    public static void StoreDataContent(Function0 onBack, Function1 onSelect, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1706238311);
        AccountRoutesKt.StoreDataContent(onBack, onSelect, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Here ScreenContent holds the two callbacks in the slots where the screens put a
            // controller and view model.
            scope.updateScope(new ScreenContent(onBack, onSelect, changed, 23));
        }
    }
}
