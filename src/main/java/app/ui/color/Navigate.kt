package app.ui.color

import androidx.navigation.NavOptionsBuilder
import app.main.Route

/**
 * Names a Route to navigate to; the default builder leaves NavOptionsBuilder untouched.
 */
data class Navigate(
    val destination: Route,
    val builder: (NavOptionsBuilder) -> Unit = {},
) : ConfigService()
