/*
 * Emits a NavEvent for MainRoute.HOME on the event channel that Lifecycle.eventChannel returns for
 * the given profile view model, in one suspending call.
 */
package app.profile

import app.lifecycle.Lifecycle
import app.main.MainRoute
import app.ui.color.NavEvent
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class EmitDismissEventJob(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        Lifecycle.eventChannel(viewModel).emit(NavEvent(MainRoute.HOME))
    }
}
