/*
 * Exposes the main screen's compiled pieces as named functions. MainScaffold hands its arguments
 * to MainScaffoldLambda and invokes it with the current composer. The two suspend extensions run
 * the route-change and message coroutines with the activity as receiver. onRouteChanged opens a
 * coroutineScope, so it returns only after every coroutine that the route job starts has finished.
 * The file-level opt-in is needed because BottomSheetNavigator belongs to accompanist's
 * experimental navigation material API. TransitionDuration turns the default timeout, held as a
 * long, into a millisecond Duration for the bottom bar's animation.
 */
@file:OptIn(ExperimentalMaterialNavigationApi::class)

package app.main

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import bottombar.BottomBarOptions
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.torvitor.android.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// The pieces of MainScreenContent that its compiled lambdas hold (MainScaffoldLambda,
// HomeRouteResetCoroutine, NavigationEventCollector).

/** How long the bottom bar takes to come and go: AppConstants.DEFAULT_TIMEOUT, a Duration that Java holds as its long. */
val TransitionDuration: Duration = kotlin.time.a_2.d(AppConstants.DEFAULT_TIMEOUT).milliseconds

/**
 * The main screen's scaffold: the bottom sheet host over the scaffold with its bottom bar, snackbars
 * and the app's routes (MainScaffoldLambda).
 */
@Composable
internal fun MainScaffold(
    bottomSheetNavigator: BottomSheetNavigator,
    activity: MainActivity,
    barOptions: BottomBarOptions,
    density: Density,
    isTopLevelRoute: Boolean,
    enterTransition: EnterTransition,
    exitTransition: ExitTransition,
    showPremiumBanner: Boolean,
    state: State<MainState>,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    showDialog: MutableState<Boolean>,
) {
    // The state is handed over as a MutableState, and the cast throws ClassCastException if the
    // caller passes a read-only State. Flags of 0 make the lambda compare every argument each time
    // it recomposes.
    MainScaffoldLambda(
        bottomSheetNavigator, activity, barOptions, density, isTopLevelRoute, enterTransition, exitTransition,
        showPremiumBanner, state as MutableState<*>, snackbarHostState, navController, showDialog,
    ).invoke(currentComposer, 0)
}

/** Each change of route (HomeRouteResetCoroutine). */
internal suspend fun MainActivity.onRouteChanged() = coroutineScope { HomeRouteResetCoroutine(this@onRouteChanged).invoke(this) }

/** The messages the app sends the user, each shown as it comes (NavigationEventCollector). */
internal suspend fun MainActivity.observeDialogRequests(scope: CoroutineScope, showDialog: MutableState<Boolean>) =
    @Suppress("UNCHECKED_CAST")
    NavigationEventCollector(this, scope, showDialog as MutableState<Any?>).invoke(scope)

/** The activity's main screen. */
@Composable
internal fun MainActivity.MainScreen() = com.torvitor.android.ui.MainScreen(viewModel)
