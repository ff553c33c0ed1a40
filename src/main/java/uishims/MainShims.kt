@file:JvmName("MainShims")
@file:OptIn(ExperimentalMaterialNavigationApi::class)

package uishims

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.mediaplayer.RemainingTimeLabel
import app.mediaplayer.ProgressIndicatorContent
import app.mediaplayer.StreakCalendar
import app.home.EventLambda
import app.playback.PlayerActionEvent
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.player.MainEvent as PlayerBarEvent
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.main.MiniPlayerState
import app.main.SideRoute
import app.mediaplayer.PlayerState
import app.nav.SplashRoute
import app.navigation.BottomBarItem
import app.routes.findActivity
import app.ui.event.MainEvent
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.torvitor.android.R
import com.torvitor.android.ui.MainActivity

// The plainest working forms of the main screen's composables that the decompiled scaffold calls
// with a composer (com.google.android.gms.internal.play_billing.B_2.i, S.AppScaffold,
// F6.ComposableLambdaWrapper, L6.ScreenContentLambda, bottombar.BottomBars hand on to these).

/** The bottom sheet host (the add-to-playlist sheet and the like) over [content]. */
@Composable
fun sheetLayout(navigator: BottomSheetNavigator, modifier: Modifier, shape: Shape, elevation: Float, content: Any) {
    ModalBottomSheetLayout(navigator, modifier, shape, elevation.dp, content = content.composableLambda())
}

/** The scaffold: [bottomBar] and the snackbars below [content]. */
@Composable
fun scaffold(bottomBar: Any?, snackbarHost: Any?, content: Any) {
    Scaffold(
        bottomBar = bottomBar?.composableLambda() ?: {},
        snackbarHost = snackbarHost?.composableLambda() ?: { SnackbarHost(it) },
        content = content.composableLambda(),
    )
}

/** A composable lambda that the decompiled code built (a ComposableLambda, whose arity Kotlin's cast checks don't see). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composableLambda(): T = this as T

@Composable
fun snackbarHost(state: SnackbarHostState) {
    SnackbarHost(state)
}

/** The app's routes, from the splash on, within the scaffold's [padding]. */
@Composable
fun mainContent(activity: MainActivity, navController: NavHostController, padding: PaddingValues, state: State<*>) {
    Box(Modifier.padding(padding)) { SplashRoute(navController) }
}

/**
 * The main screen's bottom bar: the premium banner on home for a user without a subscription, the
 * mini player of the playing file while [visible] (a tap opens its player; its buttons pause or
 * play it, add it to a playlist through the playlists' intro, and stop it), and the tabs of the
 * app's parts.
 */
@Composable
fun bottomBar(
    showPremiumBanner: Boolean,
    visible: Boolean,
    details: MiniPlayerState,
    onPlayerEvent: (Any?) -> Any?,
    onBarClick: () -> Any?,
    onNavigate: (Any?) -> Any?,
) {
    val activity = LocalContext.current.findActivity() as MainActivity
    val route = activity.currentRoute
    Column(Modifier.fillMaxWidth()) {
        if (showPremiumBanner) {
            Surface(Modifier.fillMaxWidth().testTag("premium_banner").clickable { onNavigate(SideRoute.SUBSCRIPTION) }, color = MaterialTheme.colors.secondary) {
                Text(stringResource(R.string.home_premium_banner), Modifier.padding(12.dp), style = MaterialTheme.typography.subtitle1)
            }
        }
        if (visible) {
            // The first commit's top bar (PlayerTopBar, which still waits for its close icon's
            // ContentLambda) sends one handler its bar's events: a tap on the bar
            // (app.home.EventLambda kind 10), its close icon (kind 11) and its play button's
            // (StreakCalendar kind 0) play and pause; the main screen carries them out.
            val onPlayerAction: (Any?) -> Unit = { event ->
                when (event) {
                    PlayerBarEvent.Close -> onBarClick()
                    PlayerBarEvent.Open -> onPlayerEvent(MainEvent.STOP)
                    PlayerActionEvent.Play -> onPlayerEvent(MainEvent.PLAY_PAUSE)
                    PlayerActionEvent.Pause -> onPlayerEvent(MainEvent.PAUSE)
                }
            }
            val colors = ButtonDefaults.buttonColors(MaterialTheme.colors.background, MaterialTheme.colors.onBackground)
            Surface(Modifier.fillMaxWidth().testTag("mini_player").clickable(onClick = EventLambda(10, onPlayerAction)), elevation = 8.dp) {
                Column {
                    Row(Modifier.padding(end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The play button says what a tap does; while buffering it is a spinner.
                        val playLabel = stringResource(if (details.playerState == PlayerState.Play) R.string.mini_player_pause else R.string.mini_player_play)
                        Box(if (details.playerState == PlayerState.Buffering) Modifier else Modifier.semantics(mergeDescendants = true) { contentDescription = playLabel }) {
                            StreakCalendar(details.playerState, colors, onPlayerAction, 0).asComposable()()
                        }
                        // The file's title with the time left (the first commit's top-bar title).
                        Box(Modifier.weight(1f).padding(start = 12.dp)) { RemainingTimeLabel(details.duration, details.progress, details.title).asComposable()() }
                        IconButton({ onPlayerEvent(MainEvent.SYNC) }) {
                            Icon(painterResource(R.drawable.ic_playlist_add), stringResource(R.string.lists_add_to_playlist))
                        }
                        IconButton(EventLambda(11, onPlayerAction)) { Icon(painterResource(R.drawable.ic_clear), stringResource(R.string.mini_player_close)) }
                    }
                    val duration = details.duration.coerceAtLeast(1L)
                    ProgressIndicatorContent(details.progress.coerceIn(0L, duration), duration).asComposable()()
                }
            }
        }
        BottomNavigation {
            BottomBarItem.entries.forEach { item ->
                val title = stringResource(item.title)
                BottomNavigationItem(
                    // Off the tabs' own routes, the tab the user came from stays selected.
                    selected = route == item.screen.routeName || (BottomBarItem.entries.none { it.screen.routeName == route } && activity.selectedTab.value == item),
                    onClick = { onNavigate(item.screen) },
                    icon = { Icon(item.icon, title) },
                    label = { Text(title, maxLines = 1) },
                    modifier = Modifier.testTag("tab_${item.screen.routeName}"),
                )
            }
        }
    }
}
