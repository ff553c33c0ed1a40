/*
 * Holds one day's score for the rating screen. The score starts at 3, and a coroutine launched at
 * construction passes the whole view model to loadUserProgress.
 */
package com.torvitor.android.ui.screen.trackprogress.score

import app.analytics.ProgressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import h7.ScoreState
import h7.loadUserProgress

class RateDayScoreViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: ProgressRepository,
) : ViewModel() {

    /**
     * If the navigation arguments have no progressId, the id is 0.
     */
    val dayId = savedStateHandle.get<Int>("progressId") ?: 0

    /**
     * The score is 3 until anything replaces it.
     */
    val state = MutableStateFlow(ScoreState(3))
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch { loadUserProgress(this@RateDayScoreViewModel) }
    }

    val scoreState get() = state
}
