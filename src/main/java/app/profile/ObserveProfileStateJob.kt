package app.profile

import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import app.settings.store.UserPreferences

/**
 * Keeps the rate-us flag of the profile state in step with stored data for as long as the collecting
 * coroutine lives.
 */
class ObserveProfileStateJob(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel

        // collect suspends until the scope is cancelled, so this job never finishes on its own.
        viewModel.dataStorage.dataFlow()
            .map { it[UserPreferences.isRateUsShown] ?: false }
            .collect(ProfileStateUpdater(viewModel, 2))
    }
}
