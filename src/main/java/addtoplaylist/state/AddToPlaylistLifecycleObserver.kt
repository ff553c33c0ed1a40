/*
 * Turns lifecycle events into view-model coroutines for the add-to-playlist screen. The observer
 * is called as a plain function with each owner and event. It launches one job in the view model's
 * scope only when the event matches its variant; every other event is ignored.
 */
package addtoplaylist.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel
import kotlinx.coroutines.launch

/**
 * Lifecycle event handler of the add-to-playlist screen; [variant] 0 reacts to
 * ON_START, any other value to ON_RESUME.
 */
class AddToPlaylistLifecycleObserver(
    val viewModel: AddToPlaylistViewModel,
    val variant: Int
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (variant) {
            0 -> if (event == Lifecycle.Event.ON_START) {
                // viewModelScope is tied to the view model, not the lifecycle owner, so a job
                // outlives a stop of the owner. Each matching event launches a new job, even if an
                // earlier one is still running.
                viewModel.viewModelScope.launch(block = AddToPlaylistFetchJob(viewModel, null))
            }
            else -> if (event == Lifecycle.Event.ON_RESUME) {
                // The same rule applies here: every ON_RESUME starts a separate
                // AddToPlaylistResumeJob.
                viewModel.viewModelScope.launch(block = AddToPlaylistResumeJob(viewModel, null))
            }
        }
    }
}
