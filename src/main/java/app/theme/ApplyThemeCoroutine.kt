package app.theme

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings.store.SaveModeSetting
import com.torvitor.android.ui.screen.changetheme.ChangeThemeViewModel
import kotlinx.coroutines.CoroutineScope
import theme.ThemeOption

/** Stores the theme picked on the change-theme screen; the screen's state follows the store. */
class ApplyThemeCoroutine(
    private val viewModel: ChangeThemeViewModel,
    private val option: ThemeOption,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.storageRepository.dataStorage.dataStore
            .edit(SaveModeSetting(option, null) as suspend (MutablePreferences) -> Unit)
    }
}
