/*
 * Suspend block that collects the view model's uiEvents with a Jd.g_2 collector built from scope,
 * state, activity and code 7.
 */
package app.main

import com.torvitor.android.ui.MainActivity

class NavigationEventCollector(
    val activity: MainActivity,
    val scope: Gd.I_2,
    val state: V.X_2
) : suspend (Gd.I_2) -> Unit {
    override suspend fun invoke(receiverScope: Gd.I_2) {
        activity.viewModel.uiEvents.collect(Jd.g_2(scope, state, activity, 7))
    }
}
