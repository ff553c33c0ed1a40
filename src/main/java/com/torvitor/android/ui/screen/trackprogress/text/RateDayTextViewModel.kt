package com.torvitor.android.ui.screen.trackprogress.text

import app.analytics.DataStorageReader
import app.analytics.ProgressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.SideRoute
import app.nav.NavArgumentBuilder
import navigation.Default
import app.ui.color.NavigateWithArgument
import trackprogress.DataState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import w2.c0_2
import java.util.Calendar
import java.util.Locale

internal class RateDayTextViewModel(
    savedStateHandle: SavedStateHandle,
    private val userProgressRepository: ProgressRepository,
    languageRepository: DataStorageReader,
) : ViewModel() {

    /**
     * Missing navigation arguments fall back to defaults: 0, 3 and 0.
     */
    private val progressId = savedStateHandle.get<Int>("progressId") ?: 0
    private val anxietyLevel = savedStateHandle.get<Int>("anxietyLevel") ?: 3
    private val generalFeel = savedStateHandle.get<Int>("generalFeel") ?: 0

    /**
     * The stored value is passed as the language code of the Locale.
     */
    private val locale = Locale(languageRepository.readStoredValue())

    /**
     * currentDate is held in epoch seconds. For example, 1,700,000,000,123 ms becomes
     * 1,700,000,000. The locale only picks the calendar type, not this instant.
     */
    private val uiStateFlow = MutableStateFlow(
        DataState(
            locale = locale,
            screenState = Default,
            currentDate = Calendar.getInstance(locale).timeInMillis / 1000,
            text = "",
            errorText = ""
        )
    )
    val uiState = uiStateFlow.asStateFlow()

    init {
        viewModelScope.launch { loadProgress() }
    }

    private suspend fun sendRateRequest() {
        c0_2.k(this).a(
            NavigateWithArgument(SideRoute.WeeklyProgress, "true", NavArgumentBuilder(21))
        )
    }
}
