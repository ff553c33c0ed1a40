/*
 * Sets a nav argument's type from a fixed kind number, serving as a function object handed to the
 * graph's argument builders.
 */
package app.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The nav graph's argument builders of the downloads and the video player (app.mediaplayer.
 * ScreenActionHandler kind 6); kind selects the argument's type, as the view model of its route
 * reads it.
 */
class NavArgumentSetup(val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        // Every kind not matched, known or not, gets StringType; for example kind 8 gives LongType
        // and kind 7 gives StringType.
        argument.type = when (kind) {
            // categoryId
            6 -> NavType.IntType
            // mediaId
            8 -> NavType.LongType
            // isRewindable, isLocal
            10, 11 -> NavType.BoolType
            // categoryName, base64VideoUri
            else -> NavType.StringType
        }
    }
}
