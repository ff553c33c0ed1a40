/*
 * Defines the bottom bar's tabs, a navigation event carrying route arguments, a pass-through for
 * route names, and a composable that runs the main view model's navigation events. Each tab pairs
 * a route with a string resource and an icon. NavigationEffect starts an ActivityStateLauncher in
 * a LaunchedEffect keyed on the event flow and the controller, so the work restarts when either
 * changes and stops when the effect leaves composition.
 */
package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.main.ActivityStateLauncher
import app.main.MainRoute
import app.main.Route
import app.main.SideRoute
import app.ui.color.ConfigService
import com.torvitor.android.R
import com.torvitor.android.ui.MainActivity
import kotlinx.coroutines.flow.Flow

/** The main screen's bottom bar: its tabs, each the top of one part of the app (ScreenContentBuilder shows the bar on them). */
enum class BottomBarItem(val screen: Route, val title: Int, val icon: ImageVector) {
    /**
     * Declaration order sets each tab's ordinal, the order entries and values return them in.
     */
    HOME(MainRoute.HOME, R.string.tab_home, Icons.Default.Home),
    RELAX(SideRoute.RELAX, R.string.tab_relax, Icons.Default.Favorite),
    SOS(SideRoute.SOS, R.string.sos_button, Icons.Default.Warning),
    CHALLENGES(MainRoute.CHALLENGES, R.string.challenges_title, Icons.Default.Star),
    PROFILE(SideRoute.PROFILE, R.string.profile, Icons.Default.Person),
    BREATH(MainRoute.BREATH_PLAYER, R.string.tab_breath, Icons.Default.Refresh),
}

/** A route with arguments as the main screen holds the current one: its name, the arguments cut off. */
fun routeWithArgs(name: String): String = name

/** Navigate to [destination] with its route's [arguments] ("1014/61"). */
data class NavigateToWithArgs(
    val destination: Route,
    val arguments: String,
    val builder: NavOptionsBuilder.() -> Unit,
) : ConfigService()

/**
 * Carries out the main view model's navigation events ([events], its navigationEvents) on
 * [navController] while the main screen is shown, through the first commit's ActivityStateLauncher.
 */
@Composable
fun MainActivity.NavigationEffect(events: Flow<Any>, navController: NavHostController) {
    /**
     * events serves only as a key here; ActivityStateLauncher itself receives the activity and the
     * controller.
     */
    LaunchedEffect(events, navController) {
        // invoke gets the effect's coroutine scope, so work it launches in that scope is cancelled
        // along with the effect.
        ActivityStateLauncher(this@NavigationEffect, navController).invoke(this)
    }
}
