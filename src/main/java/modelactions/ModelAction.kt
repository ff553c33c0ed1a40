package modelactions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.challenges.InitChallengesAction
import app.history.initHistoryCoroutine
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import com.torvitor.android.ui.screen.history.HistoryViewModel
import kotlinx.coroutines.launch

/**
 * What a screen's view model does on its lifecycle events (an R8-merged lambda under its invented
 * name): each start loads the challenges again (kind 10), or the subscription, downloads and rows of
 * the history (kind 14).
 */
class ModelAction(private val kind: Int, private val model: Any?) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_START) return
        when (kind) {
            10 -> {
                val viewModel = model as ChallengesViewModel
                viewModel.viewModelScope.launch { InitChallengesAction(viewModel)() }
            }
            else -> {
                val viewModel = model as HistoryViewModel
                viewModel.viewModelScope.launch { viewModel.initHistoryCoroutine() }
            }
        }
    }
}
