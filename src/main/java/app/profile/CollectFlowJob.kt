/*
 * Collects the language repository's flow, mapped to each language's tag, and passes every tag to
 * a ProfileStateUpdater built with the view model and 3.
 */
package app.profile

import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

class CollectFlowJob(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel

        viewModel.languageRepository.language.map { it.tag }
            .collect(ProfileStateUpdater(viewModel, 3))
    }
}
