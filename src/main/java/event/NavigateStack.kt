package event

import androidx.navigation.NavOptionsBuilder
import app.main.Route
import app.ui.color.ConfigService

/** Opens the destinations one after another, so going back from the last lands on the one before. */
data class NavigateStack(
    val destinations: List<Pair<Route, (NavOptionsBuilder) -> Unit>>,
) : ConfigService()
