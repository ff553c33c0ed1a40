/*
 * Holds the text step of rating a day. The progress id, anxiety level and feel come from the
 * navigation arguments, with defaults of 0, 3 and 0. The state starts with the stored locale, the
 * current time in seconds and an empty description and route, and loadProgress then runs in a
 * coroutine launched at construction. saveProgress creates or updates depending on the id, and
 * sendRateRequest emits navigation to the weekly progress screen with the argument "true".
 */
package com.torvitor.android.ui.screen.trackprogress.text

import app.analytics.DataStorageReader
import app.analytics.ProgressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.SideRoute
import app.nav.NavArgumentBuilder
import app.ui.color.ColorStateVariant.primary as Default
import app.ui.color.NavigateWithArgument
import app.ui.trackprogress.DataState
import app.ui.trackprogress.loadProgress
import app.ui.trackprogress.rateDaySave
import app.ui.trackprogress.rateDayUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import w2.c0_2
import java.util.Calendar
import java.util.Locale

class RateDayTextViewModel(
    savedStateHandle: SavedStateHandle,
    val progressRepository: ProgressRepository,
    languageRepository: DataStorageReader,
) : ViewModel() {

    val id = savedStateHandle.get<Int>("progressId") ?: 0
    val anxiety = savedStateHandle.get<Int>("anxietyLevel") ?: 3
    val generalFeel = savedStateHandle.get<Int>("generalFeel") ?: 0

    /**
     * The stored string is passed to Locale as its language argument.
     */
    val locale = Locale(languageRepository.readStoredValue())

    /**
     * The date is the current time in whole seconds: the milliseconds are divided by 1000 and the
     * remainder is dropped, so 1,700,000,000,999 ms becomes 1,700,000,000.
     */
    val state = MutableStateFlow(
        DataState(
            locale = locale,
            screenState = Default,
            date = Calendar.getInstance(locale).timeInMillis / 1000,
            description = "",
            route = ""
        )
    )
    val uiState = state.asStateFlow()

    init {
        // loadProgress runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { loadProgress() }
    }

    suspend fun sendRateRequest() {
        // The route argument is the string "true", and the lambda applies NavArgumentBuilder(21)
        // to each options builder it is given.
        c0_2.k(this).emit(
            NavigateWithArgument(SideRoute.WEEKLY_PROGRESS, "true") { NavArgumentBuilder(21)(it) }
        )
    }

    val textState get() = state

    /** A new rating (no progress id) creates the day's progress; a rating of an existing one edits it. */
    fun saveProgress() = if (id == 0) rateDaySave() else rateDayUpdate()
}
