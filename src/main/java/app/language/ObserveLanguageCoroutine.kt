/*
 * Keeps persistenceLanguage in the UI state in step with the repository's language flow, updating
 * it atomically for every collected value.
 */
package app.language

import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel
import kotlinx.coroutines.flow.update

internal suspend fun ChangeLanguageViewModel.observeLanguage() {
    languageRepository.language.collect { savedLanguage ->
        mutableUiState.update { currentUiState ->
            currentUiState.copy(persistenceLanguage = savedLanguage)
        }
    }
}
