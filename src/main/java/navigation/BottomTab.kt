/*
 * Pairs each bottom tab with the route it opens and its title's string resource; declaration order
 * is the order of the enum's ordinals.
 */
package navigation

import app.main.MainRoute
import app.main.Route
import app.main.SideRoute
import com.torvitor.android.R

/** The main screen's bottom bar's tabs, each the top of one part of the app. */
enum class BottomTab(val route: Route, val title: Int) {
    HOME(MainRoute.HOME, R.string.bottom_tab_home),
    RELAX(SideRoute.RELAX, R.string.bottom_tab_relax),
    SOS(SideRoute.SOS, R.string.sos_button),
    CHALLENGES(MainRoute.CHALLENGES, R.string.challenges_title),
    PROFILE(SideRoute.PROFILE, R.string.profile),
}
