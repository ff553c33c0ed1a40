package app.language

import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel
import kotlinx.coroutines.flow.update

/**
 * Suspends for as long as the stored language flow emits, mirroring every saved value into
 * persistenceLanguage.
 */
internal suspend fun ChangeLanguageViewModel.observeLanguage() {
    languageRepository.dataStorage.dataFlow().collect { savedLanguage ->
        _uiState.update { currentUiState ->
            currentUiState.copy(persistenceLanguage = savedLanguage)
        }
    }
}
