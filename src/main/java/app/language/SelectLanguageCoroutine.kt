/*
 * Replaces only currentLanguage in the UI state with the given language, using an atomic update.
 */
package app.language

import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel
import kotlinx.coroutines.flow.update

internal fun ChangeLanguageViewModel.selectLanguage(language: Language) {
    mutableUiState.update { currentUiState ->
        currentUiState.copy(currentLanguage = language)
    }
}
