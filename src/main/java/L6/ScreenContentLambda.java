/*
 * Supplies a scaffold's content as a Function3 that Compose calls with the inner padding, the
 * composer and the change flags; invoke draws the app's main content through MainShims.mainContent
 * inside that padding. The activity, navigation controller and state given at construction go
 * along on every call, so one instance serves every recomposition.
 */
package L6;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.torvitor.android.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The main screen's scaffold content (kind 1): the app's routes within the scaffold's padding.
 * The first commit's app.profile.ScreenContentLambda kind 1 (compiled; its kind 0 is the profile's
 * playlist menu) draws the same routes (ContentLambda kind 5, SplashRoute) but takes the padding off
 * AppConstants.PRIORITY_ROUTES (home, product lists...), whose content the bottom bar that
 * uishims.MainShims draws would then cover, and asks to confirm closing the mini player, a MainState
 * field this tree lacks; so this stand-in stays until the bottom bar is the first commit's.
 */
public final class ScreenContentLambda implements Function3 {
    public final MainActivity activity;
    public final NavHostController navController;
    public final MutableState showDialog;
    public final State state;
    public final int kind;

    public ScreenContentLambda(MainActivity activity, NavHostController navController, MutableState showDialog, State state, int kind) {
        this.activity = activity;
        this.navController = navController;
        this.showDialog = showDialog;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        // The padding must be PaddingValues and the composer a Composer, or the casts throw; the
        // incoming change flags are not passed on, and 0 goes in their place.
        uishims.MainShims.mainContent(activity, navController, (PaddingValues) padding, state, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
