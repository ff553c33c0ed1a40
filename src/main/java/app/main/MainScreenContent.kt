/*
 * Builds the main screen. It sets up navigation with a bottom-sheet navigator and works out the
 * current route and the transition animations. It starts effects for navigation, locale, system
 * bars and dialog requests, then passes everything to MainScaffold inside AppTheme. The route is
 * stored in the activity's currentRoute before the checks below read it back, so the activity and
 * this screen use the same value. RootContent is the activity's content and shows MainScreen.
 */
package app.main

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation.BottomBarItem
import app.navigation.NavigationEffect
import app.navigation.routeWithArgs
import app.theme2.AppTheme
import app.ui.LocalDeviceInfo
import app.viewmodel.mutableState
import com.torvitor.android.ui.MainActivity
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import java.util.Locale

/**
 * Главный экран приложения.
 *
 * - Отображается в [MainActivity]
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
internal fun MainActivity.MainScreenContent() {
    val systemUiController = rememberSystemUiController()
    val useDarkIcons = !isSystemInDarkTheme()
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(false) }
    val state = viewModel.uiState.collectAsState()
    val deviceInfo = LocalDeviceInfo.current
    val density = LocalDensity.current

    // Текущий маршрут без аргументов
    val backStackEntry by navController.currentBackStackEntryAsState()
    var route = backStackEntry?.destination?.route
    if (backStackEntry?.arguments != null) {
        // A destination with arguments keeps only the part before the first slash, so "player/42"
        // becomes "player". A route without a slash stays whole.
        route = route?.substringBefore("/")
    }
    currentRoute = route

    // The banner shows only on "home" and only while the user has no subscription.
    val showPremiumBanner = route == "home" && !state.value.hasSubscription
    val configuration = LocalConfiguration.current
    val resources = LocalContext.current.resources
    val language = viewModel.language.collectAsState()

    val current = currentRoute
    // Some names are compared in their routeWithArgs form, while "search" and the bottom-bar
    // screens are compared bare. The result picks the exit animation.
    val isTopLevelRoute = current == routeWithArgs("file_list") ||
        current == routeWithArgs("product_list") ||
        current == "search" ||
        current == routeWithArgs("playlist_details") ||
        BottomBarItem.entries.any { it.screen.routeName == currentRoute }

    val duration = TransitionDuration.inWholeMilliseconds.toInt()
    // Only "relax" slides in from below, over TransitionDuration. Every other route appears at
    // once through a fade of zero length.
    val enterTransition: EnterTransition = if (currentRoute == "relax") {
        slideInVertically(tween(duration)) { it }
    } else {
        fadeIn(tween(0))
    }
    // Screens that are not top level slide down out of view. Top-level ones vanish at once.
    val exitTransition: ExitTransition = if (!isTopLevelRoute) {
        slideOutVertically(tween(duration)) { it }
    } else {
        fadeOut(tween(0))
    }

    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    LaunchedEffect(Unit) {
        onNavControllerReady(navController)
    }
    // Restarts every time the computed route changes.
    LaunchedEffect(currentRoute) {
        onRouteChanged()
    }
    LaunchedEffect(language.value) {
        // The language value is used as a locale code, and the change is written into the shared
        // configuration and resources.
        configuration.setLocale(Locale(language.value))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
    NavigationEffect(viewModel.mutableState, navController)
    // Makes the system bars transparent and uses dark icons only when the system is in light
    // theme.
    LaunchedEffect(systemUiController, useDarkIcons) {
        systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = useDarkIcons)
    }
    LaunchedEffect(Unit) {
        // Receives the remembered scope and showDialog, which are the same objects passed to
        // MainScaffold.
        observeDialogRequests(scope, showDialog)
    }

    AppTheme(false) {
        MainScaffold(
            bottomSheetNavigator,
            this@MainScreenContent,
            deviceInfo,
            density,
            isTopLevelRoute,
            enterTransition,
            exitTransition,
            showPremiumBanner,
            state,
            snackbarHostState,
            navController,
            showDialog,
        )
    }
}

/**
 * Содержимое активности: главный экран.
 */
@Composable
internal fun MainActivity.RootContent() {
    MainScreen()
}
