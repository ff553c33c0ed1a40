/*
 * Suspend block that calls updateHomeState(false) only while the activity's current route is
 * exactly "home".
 */
package app.main

import com.torvitor.android.ui.MainActivity

class HomeRouteResetCoroutine(
    val activity: MainActivity
) : suspend (Gd.I_2) -> Unit {
    override suspend fun invoke(receiverScope: Gd.I_2) {
        if (activity.currentRoute == "home") {
            activity.viewModel.updateHomeState(false)
        }
    }
}
