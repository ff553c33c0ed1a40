package app.ui.color

import androidx.navigation.NavOptionsBuilder

/** Navigation with the default options: the destination is pushed onto the back stack. */
class NavigationOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = Unit
}
