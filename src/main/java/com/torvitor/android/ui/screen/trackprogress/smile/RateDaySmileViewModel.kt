package com.torvitor.android.ui.screen.trackprogress.smile

import app.analytics.ProgressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import smile.SmileState

internal class RateDaySmileViewModel(
    savedStateHandle: SavedStateHandle,
    private val userProgressRepository: ProgressRepository,
) : ViewModel() {

    /**
     * Missing arguments fall back to defaults instead of failing: progressId to 0 and anxietyLevel
     * to 3.
     */
    private val progressId = savedStateHandle.get<Int>("progressId") ?: 0
    private val anxietyLevel = savedStateHandle.get<Int>("anxietyLevel") ?: 3

    private val uiStateFlow = MutableStateFlow(SmileState(0, ""))
    val uiState = uiStateFlow.asStateFlow()

    init {
        // Observers can first receive the empty SmileState(0, ""), before this load updates the
        // state.
        viewModelScope.launch { loadSmileProgress() }
    }
}
