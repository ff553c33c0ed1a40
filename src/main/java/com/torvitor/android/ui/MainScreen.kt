package com.torvitor.android.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import app.main.SideRoute
import app.nav.SplashRoute
import app.ui.color.Navigate
import app.routes.findActivity
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.torvitor.android.R
import java.util.Locale
import w2.c0_2

/**
 * The main screen: the app's routes from the splash on, the mini player of the playing file
 * (opening its player) and the premium prompt; a forced sign-in sends the user to auth. The chosen
 * language is applied to the resources whenever it changes.
 */
@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
@Composable
fun MainScreen(viewModel: MainViewModel) {
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    val state by viewModel.uiState.collectAsState()
    val activity = LocalContext.current.findActivity() as MainActivity
    LaunchedEffect(Unit) { activity.onNavControllerReady(navController) }
    val language by viewModel.language.collectAsState()
    val configuration = LocalConfiguration.current
    val resources = LocalContext.current.resources
    LaunchedEffect(language) {
        configuration.setLocale(Locale(language))
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
    LaunchedEffect(Unit) {
        viewModel.forceLoginFlow.collect { navController.navigate("auth/false/true") }
    }
    // The view model's own navigation (the subscription check's paywall), as MainScreenContent's NavigationEffect carries it out.
    LaunchedEffect(Unit) {
        c0_2.k(viewModel).collect { event ->
            if (event is Navigate) navController.navigate(if (event.destination == SideRoute.SUBSCRIPTION) "subscription/false" else event.destination.routeName, event.builder)
        }
    }
    ModalBottomSheetLayout(bottomSheetNavigator) {
        Scaffold(bottomBar = {
            if (state.showMiniPlayer) {
                Surface(Modifier.fillMaxWidth().clickable { navController.navigate("audio_player/${state.fileId}/${state.productId}") }, elevation = 8.dp) {
                    Text("${state.miniPlayerState.title} · ${state.miniPlayerState.playerState}", Modifier.padding(16.dp))
                }
            }
        }) { padding ->
            Box(Modifier.padding(padding)) { SplashRoute(navController) }
        }
    }
    if (state.shouldShowPremiumDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.setDialogVisible(false) },
            text = { Text(stringResource(R.string.premium_empty_description)) },
            confirmButton = {
                TextButton({ viewModel.setDialogVisible(false); navController.navigate("subscription/false") }) { Text(stringResource(R.string.subscribe_button)) }
            },
            dismissButton = { TextButton({ viewModel.setDialogVisible(false) }) { Text(stringResource(R.string.auth_later)) } },
        )
    }
}
