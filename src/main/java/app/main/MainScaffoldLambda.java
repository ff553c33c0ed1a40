package app.main;

import S.SnackbarState;

import V.Composer;
import V.ComposeStateHolder;
import V.MutableFloatHolder;

import b6.ComposeUiHelpers;
import c1.PlayerTrackAction;

import com.torvitor.android.ui.MainActivity;

import d0.ComposableLambda;
import d0.ComposableLambdaFactory;

import G.Spacer;
import h0.Modifier2;
import h0.ModifierCompanion;

import M.RoundedCornerShapeKt;
import M.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import S3.NavHostController;

import V7.ScreenOwner;

import z.NavHost;
import z.NavState;

/**
 * Outer composable that wraps MainContentLambda in a rounded container bound to the screen owner.
 */
public final class MainScaffoldLambda implements Function2 {
    public final ScreenOwner       lifecycleOwner;
    public final MainActivity        activity;
    public final ComposeUiHelpers        viewModelState;
    public final PlayerTrackAction        themeState;
    public final boolean              darkTheme;
    public final NavState       navState;
    public final NavHost      navHost;
    public final boolean              showBars;
    public final ComposeStateHolder           drawerState;
    public final SnackbarState snackbarState;
    public final NavHostController     scaffoldState;
    public final MutableFloatHolder           topBarState;

    public MainScaffoldLambda(ScreenOwner screenOwner, MainActivity mainActivity, ComposeUiHelpers viewModelState, PlayerTrackAction playerTrackAction, boolean bl, NavState navHostController, NavHost navGraphBuilder, boolean bl2, MutableFloatHolder mutableFloatState, SnackbarState snackbarHostState, NavHostController scaffoldState, MutableFloatHolder mutableFloatState2) {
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
        // Same skip rule as MainContentLambda: skip only when the change bits equal 2 and skipping
        // is allowed.
        if ((changed & 3) != 2 || !composer.isSkipping()) {
            Modifier2 paddingModifier = Spacer.fill(ModifierCompanion.instance);
            // Container elevation passed as 8.
            float f = 8;
            // Rounded corners with radius 10.
            Shape roundedShape = RoundedCornerShapeKt.rounded(10);
            MutableFloatHolder topBarMutableFloatState = this.topBarState;
            MutableFloatHolder drawerMutableFloatState = (MutableFloatHolder) this.drawerState;
            MainActivity mainActivity = this.activity;
            ComposeUiHelpers viewModelState = this.viewModelState;
            PlayerTrackAction playerTrackAction = this.themeState;
            boolean useDarkTheme = this.darkTheme;
            NavState navHostController = this.navState;
            NavHost navGraphBuilder = this.navHost;
            boolean isPlayerVisible = this.showBars;
            SnackbarState snackbarHostState = this.snackbarState;
            NavHostController snackBarHostState = this.scaffoldState;
            // Passes every captured state through unchanged; the argument order must match
            // MainContentLambda's constructor.
            ComposableLambda composableLambda = ComposableLambdaFactory.create(-276471303, new MainContentLambda(mainActivity, viewModelState, playerTrackAction, useDarkTheme, navHostController, navGraphBuilder, isPlayerVisible, drawerMutableFloatState, snackbarHostState, snackBarHostState, topBarMutableFloatState), composer);
            // 12585992 is the change mask for these arguments and must be updated along with them.
            com.google.android.gms.internal.play_billing.B_2.i(this.lifecycleOwner, paddingModifier, roundedShape, f, 0L, 0L, 0L, composableLambda, composer, 12585992);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
