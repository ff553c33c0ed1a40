/*
 * Holds the monthly progress screen's state, which starts with the locale made from the stored
 * language value and a null second field. The repository is a public property, and nothing here
 * changes the state after construction.
 */
package com.torvitor.android.ui.screen.trackprogress.monthly

import app.analytics.DataStorageReader
import app.analytics.ProgressRepository
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.trackprogress.monthly.DataState
import language.toLocale

class MonthlyProgressViewModel(
    languageRepository: DataStorageReader,
    val repository: ProgressRepository,
) : ViewModel() {

    /**
     * The stored language is read only once, when the view model is built, so a later change to it
     * does not reach this state.
     */
    private val uiStateFlow =
        MutableStateFlow(DataState(languageRepository.readStoredValue().toLocale(), null))

    val uiState = uiStateFlow
}
