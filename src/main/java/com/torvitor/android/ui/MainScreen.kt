/*
 * The main screen composable. It draws the activity's main content, then starts one collector that
 * runs RefreshOnStartCoroutine for each force-login signal from the view model. It also shows a
 * premium dialog driven by the view model's UI state. Every button of that dialog hides it, and
 * the confirm button also navigates to the subscription route.
 */
package com.torvitor.android.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.main.MainScreenContent
import app.main.RefreshOnStartCoroutine
import app.routes.findActivity
import com.torvitor.android.R

/**
 * The main screen: the first commit's MainScreenContent (its scaffold, bottom bar and graph), and
 * what it lacks: the forced sign-in's collector (RefreshOnStartCoroutine sends the user to auth), and the premium prompt.
 */
@Composable
fun MainScreen(viewModel: MainViewModel) {
    // The cast requires the screen to be hosted by MainActivity; any other host throws
    // ClassCastException.
    val activity = LocalContext.current.findActivity() as MainActivity
    activity.MainScreenContent()
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves; recomposition does not restart it.
    LaunchedEffect(Unit) {
        viewModel.forceLoginFlow.collect { RefreshOnStartCoroutine(viewModel).run() }
    }
    val state by viewModel.uiState.collectAsState()
    // The dialog closes only when the view model clears this flag. Outside taps and both buttons
    // call setDialogVisible(false) for that.
    if (state.shouldShowPremiumDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.setDialogVisible(false) },
            text = { Text(stringResource(R.string.premium_empty_description)) },
            confirmButton = {
                TextButton({ viewModel.setDialogVisible(false); activity.navController.navigate("subscription/false") }) { Text(stringResource(R.string.subscribe_button)) }
            },
            dismissButton = { TextButton({ viewModel.setDialogVisible(false) }) { Text(stringResource(R.string.auth_later)) } },
        )
    }
}
