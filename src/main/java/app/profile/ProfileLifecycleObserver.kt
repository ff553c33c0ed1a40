/*
 * Lifecycle callback whose kind picks the trigger: kind 0 launches ProfileStateUpdateCoroutine in
 * the view model scope on each ON_RESUME, and any other kind runs ViewModelActionLambda with 6
 * synchronously on each ON_START; every other event is ignored.
 */
package app.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.launch

class ProfileLifecycleObserver(private val viewModel: ProfileViewModel, private val kind: Int) :
    (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (kind) {
            0 -> if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.viewModelScope.launch(block = ProfileStateUpdateCoroutine(viewModel))
            }
            else -> if (event == Lifecycle.Event.ON_START) {
                app.mediaplayer.ViewModelActionLambda(6, viewModel).invoke()
            }
        }
    }
}
