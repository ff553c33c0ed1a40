package app.ui.color

import androidx.navigation.NavOptionsBuilder

/**
 * The default builder does nothing, so navigation options keep their defaults.
 */
data class SoftBackToHome(
    val builder: (NavOptionsBuilder) -> Unit = {},
) : ConfigService()
