package com.torvitor.android.ui.screen.trackprogress.weekly

import alarm.PlayerTrackAction
import app.analytics.CategoryRepository
import analytics.DailyQuoteRepository
import app.analytics.DataStorageReader
import app.analytics.FilesRepository
import app.analytics.ProgressRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.DareFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.toLocale
import app.weeklyprogress.WeeklyProgressState
import java.util.Calendar

internal class WeeklyProgressViewModel(
    savedStateHandle: SavedStateHandle,
    private val userProgressRepository: ProgressRepository,
    private val filesRepository: FilesRepository,
    private val dailyQuoteRepository: DailyQuoteRepository,
    private val categoriesRepository: CategoryRepository,
    private val languageRepository: DataStorageReader,
    private val alarmController: PlayerTrackAction,
) : ViewModel() {

    /**
     * This is false when the argument is absent, so the animation shows only when the caller
     * passes true.
     */
    private val showAnimation = savedStateHandle.get<Boolean>("showAnimation") ?: false
    private val locale = languageRepository.readStoredValue().toLocale()
    /**
     * eventHandler is bound to handleScreenEvent while this initializer runs. This happens before
     * the init block starts any loading.
     */
    private val uiStateFlow = MutableStateFlow(
        WeeklyProgressState(
            showAnimation = showAnimation,
            locale = locale,
            quantity = 0,
            currentDate = Calendar.getInstance().time,
            progressesOfWeek = null,
            showTimePicker = false,
            reminderChecked = false,
            hour = 0,
            minute = 0,
            dailyDareFile = null,
            category = null,
            quote = "",
            eventHandler = ::handleScreenEvent
        ),
    )

    private var initialized = false

    val uiState = uiStateFlow.asStateFlow()

    /**
     * These five loads are separate coroutines with no fixed completion order. Each one writes
     * through updateUiState, which keeps the fields it isn't given.
     */
    init {
        viewModelScope.launch { loadQuantity() }
        viewModelScope.launch { loadWeeklyProgress() }
        viewModelScope.launch { loadCategory() }
        viewModelScope.launch { loadWeeklyStats() }
        viewModelScope.launch { loadWeeklyText() }
    }

    // Values that are not passed keep what the current state holds.
    private fun updateUiState(
        showAnimation: Boolean = uiStateFlow.value.showAnimation,
        quantity: Int = uiStateFlow.value.quantity,
        showTimePicker: Boolean = uiStateFlow.value.showTimePicker,
        reminderChecked: Boolean = uiStateFlow.value.reminderChecked,
        hour: Int = uiStateFlow.value.hour,
        minute: Int = uiStateFlow.value.minute,
        dailyDareFile: DareFile? = uiStateFlow.value.dailyDareFile,
        category: Category? = uiStateFlow.value.category,
        quote: String = uiStateFlow.value.quote,
    ) {
        // locale, currentDate and progressesOfWeek can't be changed through this function.
        // Whatever the state holds now is copied back as it is.
        val locale = uiStateFlow.value.locale
        val currentDate = uiStateFlow.value.currentDate
        val progressesOfWeek = uiStateFlow.value.progressesOfWeek
        uiStateFlow.update {
            it.copy(
                showAnimation = showAnimation,
                locale = locale,
                quantity = quantity,
                currentDate = currentDate,
                progressesOfWeek = progressesOfWeek,
                showTimePicker = showTimePicker,
                reminderChecked = reminderChecked,
                hour = hour,
                minute = minute,
                dailyDareFile = dailyDareFile,
                category = category,
                quote = quote
            )
        }
    }
}
