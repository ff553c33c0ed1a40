/*
 * Backs the progress detail screen. It resolves a timestamp from the navigation arguments, seeds a
 * state flow with the stored language's locale and the primary screen state, and launches
 * FetchProgressLambda with this view model and that coroutine's scope. A buffered channel carries
 * one-time events to the screen.
 */
package com.torvitor.android.ui.screen.trackprogress.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.DataStorageReader
import app.analytics.ProgressRepository
import app.progress.detail.DataState
import app.progress.detail.FetchProgressLambda
import app.ui.color.ColorStateVariant
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

@HiltViewModel
class ProgressDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: ProgressRepository,
    languageRepository: DataStorageReader
) : ViewModel() {
    /**
     * Measured in seconds; for example, with no argument and a clock of 1,700,000,000,500 ms, the
     * integer division gives 1,700,000,000.
     */
    val timestamp: Long

    private val _state: MutableStateFlow<DataState>
    /**
     * This is the same mutable flow as _state, so callers outside the class can also write to it.
     */
    val state: MutableStateFlow<DataState>

    /** One-time events for the screen: where to go, or an error to show. */
    val events = Channel<Any>(Channel.BUFFERED)

    init {
        // The stored language value becomes a Locale that is used for both the calendar fallback
        // and the initial state.
        val locale = Locale(languageRepository.readStoredValue())
        // Falls back to the current time in seconds.
        timestamp = savedStateHandle.get<Long>("timestamp") ?: (Calendar.getInstance(locale).timeInMillis / 1000)
        // Assigned before the launch below, so _state and state are already initialised when the
        // fetch coroutine gets this view model.
        _state = MutableStateFlow(DataState(locale, ColorStateVariant.primary, null))
        state = _state
        viewModelScope.launch {
            FetchProgressLambda(
                this@ProgressDetailViewModel
            ).invoke(this)
        }
    }
}
