/*
 * Like Navigate plus one String argument; callers must always pass the builder.
 */
package app.ui.color

import androidx.navigation.NavOptionsBuilder
import app.main.Route

data class NavigateWithArgument(
    val destination: Route,
    val argument: String,
    val builder: (NavOptionsBuilder) -> Unit,
) : ConfigService()
