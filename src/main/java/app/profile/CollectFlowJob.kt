package app.profile

import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Mirrors the stored language decision into the profile state until the scope is cancelled.
 */
class CollectFlowJob(private val viewModel: ProfileViewModel) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel

        viewModel.languageRepository.dataStorage.observe()
            .collect(ProfileStateUpdater(viewModel) { copy(languageDecision = it) })
    }
}
