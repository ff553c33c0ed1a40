package languagestate

import app.language.DataState
import app.language.Language

/** The language screen's state (app.language.DataState) and the compiler's copy with defaults. */
object LanguageUiState {
    /** copy of [state]: a field whose bit of [mask] is set keeps its value (bit 0 the selected language, 1 the current, 2 the stored one). */
    fun copyState(state: DataState, selectedLanguage: Language?, currentLanguage: Language?, persistenceLanguage: Language?, mask: Int): DataState =
        state.copy(
            selectedLanguage = if (mask and 1 != 0) state.selectedLanguage else selectedLanguage,
            currentLanguage = if (mask and 2 != 0 || currentLanguage == null) state.currentLanguage else currentLanguage,
            persistenceLanguage = if (mask and 4 != 0 || persistenceLanguage == null) state.persistenceLanguage else persistenceLanguage,
        )
}
