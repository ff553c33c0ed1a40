/*
 * Models subscriber-only settings destinations as a sealed class carrying a route plus label and
 * icon resource ids. Community, which leads to the buddy group route, is its only case. Two
 * typealiases give these rows and the settings actions other names.
 */
package app.settings

import app.main.MainRoute
import app.main.Route
import com.torvitor.android.R

/**
 * A place the settings lead to that a subscriber reaches (NavigateCoroutine sends the others to the
 * plans, or to sign in): the community, the buddy group. The settings list it as a row (its label
 * and icon); the screen opens its [route].
 */
sealed class Destination(val route: Route, val label: Int, val icon: Int) : app.ui.color.ConfigService() {
    object Community : Destination(MainRoute.BUDDY_GROUP, R.string.settings_community, R.drawable.ic_sparkle)
}

/** The settings' rows of places a subscriber reaches. */
typealias SettingsRow = Destination

/** The settings' rows of their own items (SettingsViewAction). */
typealias ComposeNavItem = SettingsViewAction
