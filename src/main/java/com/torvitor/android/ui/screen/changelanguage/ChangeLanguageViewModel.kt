/*
 * A ViewModel for the language screen. It mirrors the repository's language flow into uiState and
 * sets both the persisted and the current language to each value the flow emits. Until the first
 * emission, both are English. It also exposes a colour-variant flow and a shared event flow.
 */
package com.torvitor.android.ui.screen.changelanguage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.color.ColorStateVariant
import app.network.DailyQuoteLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import app.ui.color.ConfigService
import app.language.Language
import app.language.DataState as LanguageState
import app.playback.MediaController
import app.analytics.DataStorageReader as LanguageRepository

class ChangeLanguageViewModel(
    val languageRepository: LanguageRepository,
    val mediaController: MediaController,
    val inspirationController: DailyQuoteLoader,
) : ViewModel() {

    /**
     * Starts as the secondary variant, and nothing here changes it.
     */
    internal val mutableLanguage = MutableStateFlow(ColorStateVariant.secondary)
    val language = mutableLanguage.asStateFlow()
    internal val mutableUiState =
        MutableStateFlow(
            LanguageState(
                null,
                persistenceLanguage = Language.English,
                currentLanguage = Language.English,
            ),
        )
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled. Each emission overwrites any
            // current selection the screen holds.
            languageRepository.language.collect { language ->
                mutableUiState.update { it.copy(persistenceLanguage = language, currentLanguage = language) }
            }
        }
    }

    /** Screen events: an error to show. */
    val eventFlow = MutableSharedFlow<ConfigService>()
}
