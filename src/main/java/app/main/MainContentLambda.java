/*
 * A composable body that lays out the main screen through AppScaffold. When the composer may not
 * skip, it wraps three children as ComposableLambdas: a ScreenContentBuilder for the screen
 * content, a mode-1 ComposableLambdaWrapper around the snackbar host state, and a kind-1
 * ScreenContentLambda holding the nav controller. Every field is captured at construction and
 * handed on unchanged, so the same drawerState object reaches both the content builder and the
 * ScreenContentLambda. MainScaffoldLambda is what constructs it.
 */
package app.main;

import S.AppScaffold;
import androidx.compose.material.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import F6.ComposableLambdaWrapper;
import L6.ScreenContentLambda;

import bottombar.BottomBarOptions;
import androidx.compose.ui.unit.Density;

import com.torvitor.android.ui.MainActivity;

import androidx.compose.runtime.internal.ComposableLambda;
import d0.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.EnterTransition;

public final class MainContentLambda implements Function2 {
    public final MainActivity              activity;
    public final BottomBarOptions              viewModelState;
    public final Density              themeState;
    public final boolean                    darkTheme;
    public final EnterTransition                     navState;
    public final ExitTransition                    navHost;
    public final boolean                    showBars;
    /**
     * Declared as State but filled only from the MutableState constructor parameter, so the casts
     * in invoke hold for any value the constructor accepted.
     */
    public final State                 drawerState;
    public final SnackbarHostState snackbarState;
    public final NavHostController           navController;
    public final MutableState                 topBarState;

    public MainContentLambda(
            MainActivity              mainActivity,
            BottomBarOptions              viewModelState,
            Density              playerTrackAction,
            boolean                    b,
            EnterTransition                     navHostController,
            ExitTransition                    navGraphBuilder,
            boolean                    bl,
            MutableState                 mutableFloatState,
            SnackbarHostState snackbarHostState,
            NavHostController           navHostController2,
            MutableState                 mutableFloatState2
    ) {
        this.activity  = mainActivity;
        this.viewModelState = viewModelState;
        this.themeState = playerTrackAction;
        this.darkTheme  = b;
        this.navState   = navHostController;
        this.navHost        = navGraphBuilder;
        this.showBars = bl;
        this.drawerState  = mutableFloatState;
        this.snackbarState = snackbarHostState;
        this.navController   = navHostController2;
        this.topBarState   = mutableFloatState2;
    }


    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = ((Number) object2).intValue();
        // Compose skip test: low bits equal to 2 mean the inputs are unchanged, and if the
        // composer is also skipping, the group is skipped rather than recomposed; e.g. changed 6
        // with skipping true goes to skipToGroupEnd.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            boolean bl = this.showBars;
            // drawerState is passed on as a MutableState, so the value given here must be
            // one.
            MutableState mutableFloatState = (MutableState) this.drawerState;
            MainActivity mainActivity = this.activity;
            BottomBarOptions viewModelState = this.viewModelState;
            Density playerTrackAction = this.themeState;
            boolean bl2 = this.darkTheme;
            EnterTransition navHostController = this.navState;
            ExitTransition navGraphBuilder = this.navHost;
            // The builder receives the activity, options, density, dark flag, enter and exit
            // transitions, bar flag and drawer state, in that order.
            ComposableLambda composableLambda = ComposableLambdaFactory.create(67221567, new ScreenContentBuilder(
                    mainActivity, viewModelState, playerTrackAction, bl2, navHostController, navGraphBuilder, bl, mutableFloatState), composer);
            SnackbarHostState snackbarHostState = this.snackbarState;
            ComposableLambda composableLambda2 = ComposableLambdaFactory.create(-1159618574, new ComposableLambdaWrapper(1, snackbarHostState), composer);
            MutableState mutableFloatState3 = this.topBarState;
            MutableState mutableFloatState2 = (MutableState) this.drawerState;
            MainActivity mainActivity2 = this.activity;
            NavHostController navHostController2 = this.navController;
            // The trailing 1 picks ScreenContentLambda's kind; the top bar state is passed before
            // the drawer state.
            ComposableLambda composableLambda3 = ComposableLambdaFactory.create(1173973559, new ScreenContentLambda(mainActivity2, navHostController2, mutableFloatState3, mutableFloatState2, 1), composer);
            // Only the three wrapped lambdas and the composer come from this object; every other
            // argument, including the trailing int flags, is fixed here.
            AppScaffold.layout(null, null, null, composableLambda, composableLambda2, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, composableLambda3, composer, 27648, 12582912, 131047);
            return Unit.INSTANCE;
        }
        // Skipping still needs skipToGroupEnd so the composer moves past this group's slots.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }


}
