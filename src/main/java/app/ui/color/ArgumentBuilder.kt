/*
 * A lambda for the navigation builder that sets an argument's type from a numeric kind. It also
 * supplies an exit transition that removes a screen with no animation.
 */
package app.ui.color

import androidx.compose.animation.ExitTransition
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The nav graph's argument builders (app.mediaplayer.ScreenActionHandler kind 6); kind selects the
 * argument's type, as the view model of its route reads it. Kinds 16 and 17 are the exit
 * transitions of the daily inspirations and the video player instead.
 */
class ArgumentBuilder(val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        // Any kind not listed falls to IntType, including 16, 17 and unknown kinds. For example,
        // kind 26 gives LongType, kind 9 gives BoolType and kind 3 gives IntType.
        argument.type = when (kind) {
            // show_later, from_force_login, isModal, showAnimation
            9, 10, 15, 25 -> NavType.BoolType
            // timestamp
            26 -> NavType.LongType
            // progressId, anxietyLevel, generalFeel
            else -> NavType.IntType
        }
    }

    /** Kinds 16 and 17: the screen leaves at once. */
    fun exitTransition(): ExitTransition = ExitTransition.None
}
