package app.story

import androidx.datastore.preferences.core.edit
import app.settings.store.SaveVisibleSetting
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope

class RequestAppRatingCoroutine(
    private val viewModel: SuccessStoryViewModel
) {
    /**
     * Writes the visible setting as true into the preferences store; the edit suspends until it is
     * persisted.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.storageRepository.dataStorage.dataStore.edit(
            SaveVisibleSetting(visible = true)
        )
    }
}
