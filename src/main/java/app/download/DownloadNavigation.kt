package app.download

import androidx.navigation.NavOptionsBuilder
import app.main.SideRoute

/** A details screen's download bar, as its decompiled delete names it: no download shows it as new again. */
object DownloadBarState {
    val Hidden: app.brinonex.detail.DownloadBarState = app.brinonex.detail.DownloadBarState.Idle
}

/**
 * The navigation of a deleted download to its category's downloads (the decompiled code's
 * SwitchLambda kinds 2 and 10): the list once on top, the back stack popped to the profile, which
 * stays.
 */
class PopUpToProfile(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
        builder.popUpTo(SideRoute.PROFILE.routeName) { inclusive = false }
    }
}
