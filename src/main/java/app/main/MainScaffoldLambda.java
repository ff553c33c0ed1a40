/*
 * A composable body forming the outer layer of the main screen. When it may not skip, it wraps a
 * MainContentLambda built from its captured fields and passes it to B_2.i together with the
 * BottomSheetNavigator, a modifier from Spacer.fill, a rounded shape and the float 8.
 * MainContentLambda in turn builds the AppScaffold, so the fields here travel unchanged one level
 * down.
 */
package app.main;

import androidx.compose.material.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import bottombar.BottomBarOptions;
import androidx.compose.ui.unit.Density;

import com.torvitor.android.ui.MainActivity;

import androidx.compose.runtime.internal.ComposableLambda;
import d0.ComposableLambdaFactory;

import G.Spacer;
import androidx.compose.ui.Modifier;
import h0.ModifierCompanion;

import M.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import com.google.accompanist.navigation.material.BottomSheetNavigator;

import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.EnterTransition;

public final class MainScaffoldLambda implements Function2 {
    public final BottomSheetNavigator       lifecycleOwner;
    public final MainActivity        activity;
    public final BottomBarOptions        viewModelState;
    public final Density        themeState;
    public final boolean              darkTheme;
    public final EnterTransition       navState;
    public final ExitTransition      navHost;
    public final boolean              showBars;
    /**
     * Only the MutableState constructor parameter fills this, so the cast in invoke holds.
     */
    public final State           drawerState;
    public final SnackbarHostState snackbarState;
    /**
     * Holds the NavHostController, which becomes MainContentLambda's navController.
     */
    public final NavHostController     scaffoldState;
    public final MutableState           topBarState;

    public MainScaffoldLambda(BottomSheetNavigator screenOwner, MainActivity mainActivity, BottomBarOptions viewModelState, Density playerTrackAction, boolean bl, EnterTransition navHostController, ExitTransition navGraphBuilder, boolean bl2, MutableState mutableFloatState, SnackbarHostState snackbarHostState, NavHostController scaffoldState, MutableState mutableFloatState2) {
        this.lifecycleOwner = screenOwner;
        this.activity = mainActivity;
        this.viewModelState = viewModelState;
        this.themeState = playerTrackAction;
        this.darkTheme = bl;
        this.navState = navHostController;
        this.navHost = navGraphBuilder;
        this.showBars = bl2;
        this.drawerState = mutableFloatState;
        this.snackbarState = snackbarHostState;
        this.scaffoldState = scaffoldState;
        this.topBarState = mutableFloatState2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = ((Number) object2).intValue();
        // Same Compose skip test as MainContentLambda: changed 2 with a skipping composer skips
        // the group, while changed 0 always recomposes.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            Modifier paddingModifier = Spacer.fill(ModifierCompanion.instance);
            float f = 8;
            // RoundedCornerShapeKt.rounded(10) and the float 8 are fixed values handed to B_2.i
            // along with the navigator.
            Shape roundedShape = RoundedCornerShapeKt.rounded(10);
            MutableState topBarMutableFloatState = this.topBarState;
            MutableState drawerMutableFloatState = (MutableState) this.drawerState;
            MainActivity mainActivity = this.activity;
            BottomBarOptions viewModelState = this.viewModelState;
            Density playerTrackAction = this.themeState;
            boolean useDarkTheme = this.darkTheme;
            EnterTransition navHostController = this.navState;
            ExitTransition navGraphBuilder = this.navHost;
            boolean isPlayerVisible = this.showBars;
            SnackbarHostState snackbarHostState = this.snackbarState;
            NavHostController snackBarHostState = this.scaffoldState;
            // Argument order must match MainContentLambda's constructor: activity, options,
            // density, dark flag, enter and exit transitions, bar flag, drawer state, snackbar
            // state, nav controller, top bar state. The two MutableStates share a type, so
            // swapping them still compiles.
            ComposableLambda composableLambda = ComposableLambdaFactory.create(-276471303, new MainContentLambda(mainActivity, viewModelState, playerTrackAction, useDarkTheme, navHostController, navGraphBuilder, isPlayerVisible, drawerMutableFloatState, snackbarHostState, snackBarHostState, topBarMutableFloatState), composer);
            // The content lambda comes just before the composer; the last int is a fixed flag
            // value.
            com.google.android.gms.internal.play_billing.B_2.i(this.lifecycleOwner, paddingModifier, roundedShape, f, 0L, 0L, 0L, composableLambda, composer, 12585992);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
