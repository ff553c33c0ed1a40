/*
 * Suspend block that, when run, passes a NavigationCollector holding navController to the view
 * model's navigationEvents through its d.b member.
 */
package app.main

import com.torvitor.android.ui.MainActivity
import navigation.NavigationCollector

class ActivityStateLauncher(
    val activity: MainActivity,
    val navController: S3.F_2
) : suspend (Gd.I_2) -> Unit {
    override suspend fun invoke(receiverScope: Gd.I_2) {
        activity.viewModel.navigationEvents.d.b(NavigationCollector(9, navController))
    }
}
