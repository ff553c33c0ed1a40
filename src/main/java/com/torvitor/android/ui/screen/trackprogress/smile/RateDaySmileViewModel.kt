package com.torvitor.android.ui.screen.trackprogress.smile

import app.analytics.ProgressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.main.SideRoute
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions
import w2.c0_2
import kotlinx.coroutines.launch
import smile.SmileState

class RateDaySmileViewModel(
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

    val smileState get() = uiStateFlow

    /** The day's progress, when there is one, gives the feel and the note chosen before. */
    private suspend fun loadSmileProgress() {
        userProgressRepository.getProgress(progressId.toLong())?.let { progress ->
            uiStateFlow.update { it.copy(generalFeel = progress.generalFeel, description = progress.description) }
        }
    }

    /** Opens the text step with the progress id, the anxiety level and the feel chosen here. */
    suspend fun saveSmile() {
        c0_2.k(this).emit(
            NavigateWithArgument(SideRoute.RATE_DAY_TEXT, "$progressId/$anxietyLevel/${uiStateFlow.value.generalFeel}", NavigationOptions(1))
        )
    }
}
