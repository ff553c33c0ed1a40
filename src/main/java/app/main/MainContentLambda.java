package app.main;

import S.AppScaffold;
import S.SnackbarState;

import V.Composer;
import V.ComposeStateHolder;
import V.MutableFloatHolder;

import F6.ComposableLambdaWrapper;
import L6.ScreenContentLambda;

import b6.ComposeUiHelpers;
import c1.PlayerTrackAction;

import com.torvitor.android.ui.MainActivity;

import d0.ComposableLambda;
import d0.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import S3.NavHostController;

import z.NavHost;
import z.NavState;

/**
 * Composable body that fills the app scaffold with screen content, snackbar host and bottom
 * content.
 */
public final class MainContentLambda implements Function2 {
    public final MainActivity              activity;
    public final ComposeUiHelpers              viewModelState;
    public final PlayerTrackAction              themeState;
    public final boolean                    darkTheme;
    public final NavState                     navState;
    public final NavHost                    navHost;
    public final boolean                    showBars;
    public final ComposeStateHolder                 drawerState;
    public final SnackbarState snackbarState;
    public final NavHostController           navController;
    public final MutableFloatHolder                 topBarState;

    public MainContentLambda(
            MainActivity              mainActivity,
            ComposeUiHelpers              viewModelState,
            PlayerTrackAction              playerTrackAction,
            boolean                    b,
            NavState                     navHostController,
            NavHost                    navGraphBuilder,
            boolean                    bl,
            MutableFloatHolder                 mutableFloatState,
            SnackbarState snackbarHostState,
            NavHostController           navHostController2,
            MutableFloatHolder                 mutableFloatState2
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
        // Recomposes unless the low change bits equal 2 and the composer allows skipping, in which
        // case the group is skipped.
        if ((changed & 3) != 2 || !composer.isSkipping()) {
            boolean bl = this.showBars;
            // drawerState is passed on as a MutableFloatHolder, so the value given here must be
            // one.
            MutableFloatHolder mutableFloatState = (MutableFloatHolder) this.drawerState;
            MainActivity mainActivity = this.activity;
            ComposeUiHelpers viewModelState = this.viewModelState;
            PlayerTrackAction playerTrackAction = this.themeState;
            boolean bl2 = this.darkTheme;
            NavState navHostController = this.navState;
            NavHost navGraphBuilder = this.navHost;
            // Keys such as 67221567 identify each composable lambda; changing them loses
            // remembered state in that slot.
            ComposableLambda composableLambda = ComposableLambdaFactory.create(67221567, new ScreenContentBuilder(
                    mainActivity, viewModelState, playerTrackAction, bl2, navHostController, navGraphBuilder, bl, mutableFloatState), composer);
            SnackbarState snackbarHostState = this.snackbarState;
            ComposableLambda composableLambda2 = ComposableLambdaFactory.create(-1159618574, new ComposableLambdaWrapper(1, snackbarHostState), composer);
            MutableFloatHolder mutableFloatState3 = this.topBarState;
            MutableFloatHolder mutableFloatState2 = (MutableFloatHolder) this.drawerState;
            MainActivity mainActivity2 = this.activity;
            NavHostController navHostController2 = this.navController;
            ComposableLambda composableLambda3 = ComposableLambdaFactory.create(1173973559, new ScreenContentLambda(mainActivity2, navHostController2, mutableFloatState3, mutableFloatState2, 1), composer);
            // The trailing integers are change and default masks matching the argument positions;
            // they must change together with the arguments.
            AppScaffold.layout(null, null, null, composableLambda, composableLambda2, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, composableLambda3, composer, 27648, 12582912, 131047);
            return Unit.INSTANCE;
        }
        // Skipped groups must still be closed to keep the composition in step.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }


}
