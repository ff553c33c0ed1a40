/*
 * Emits a NavEvent for SideRoute.PROFILE on the event channel that Lifecycle.eventChannel returns
 * for the given view model, in one suspending call.
 */
package app.profile

import app.lifecycle.Lifecycle
import app.main.SideRoute
import app.ui.color.NavEvent
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class EmitRefreshEventJob(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        Lifecycle.eventChannel(viewModel).emit(NavEvent(SideRoute.PROFILE))
    }
}
