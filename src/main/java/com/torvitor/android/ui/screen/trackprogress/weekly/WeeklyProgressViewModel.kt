/*
 * Drives the weekly progress screen from a single state flow. Five coroutines launched at
 * construction each receive this view model; judging by their names, they load the quantity, the
 * week's progresses, the category, stats and text. updateState replaces the editable fields and
 * always carries the locale, current date and week's progresses over unchanged. The state holds a
 * reference to handleScreenEvent, so events coming from the screen are forwarded to the handler
 * that screenAction built.
 */
package com.torvitor.android.ui.screen.trackprogress.weekly

import app.storage.StorageAwareController as PlayerTrackAction
import app.analytics.CategoryRepository
import app.analytics.DailyQuoteRepository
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
import app.navigation.BackNavigation
import w2.c0_2
import language.toLocale
import app.weeklyprogress.WeeklyProgressState
import app.weeklyprogress.*
import java.util.Calendar
import app.signup.screenAction

class WeeklyProgressViewModel(
    savedStateHandle: SavedStateHandle,
    val progressRepository: ProgressRepository,
    val filesRepository: FilesRepository,
    val dailyQuoteRepository: DailyQuoteRepository,
    val categoryRepository: CategoryRepository,
    val languageRepository: DataStorageReader,
    val alarmController: PlayerTrackAction,
) : ViewModel() {

    /**
     * If the navigation arguments have no showAnimation value, it is false.
     */
    private val showAnimation = savedStateHandle.get<Boolean>("showAnimation") ?: false
    val locale = languageRepository.readStoredValue().toLocale()
    /**
     * eventHandler refers to handleScreenEvent, which uses screenEvents. That property is declared
     * later and so is initialized later, which means events must arrive only after construction
     * has finished.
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

    val uiState = uiStateFlow

    init {
        // The five loads run concurrently in viewModelScope, so they can finish in any order and
        // none can rely on another's result being there yet.
        viewModelScope.launch { LoadQuantityCoroutine(this@WeeklyProgressViewModel) }
        viewModelScope.launch { LoadWeeklyProgressCoroutine(this@WeeklyProgressViewModel) }
        viewModelScope.launch { LoadCategoryCoroutine(this@WeeklyProgressViewModel) }
        viewModelScope.launch { WeeklyStatsLoader(this@WeeklyProgressViewModel)(this) }
        viewModelScope.launch { WeeklyTextLoader(this@WeeklyProgressViewModel)(this) }
    }

    // Values that are not passed keep what the current state holds.
    fun updateState(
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
        // These three fields are not parameters, so they are read here and written back unchanged.
        val locale = uiStateFlow.value.locale
        val currentDate = uiStateFlow.value.currentDate
        val progressesOfWeek = uiStateFlow.value.progressesOfWeek
        uiStateFlow.update {
            // For example, updateState(quantity = 4) sets quantity to 4 and copies every other
            // field from the state as it was when the call began.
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

    /** Set while the time picker is open to change the time of a reminder that is already on. */
    var isLoading = false

    /** The screen's events: the first commit's bound reference (app.signup.ScreenActionHandler kind 2). */
    private val screenEvents = screenAction<WeeklyProgressEvent>(this, "handleScreenEvent", 2)

    /**
     * Each event goes to the handler that screenAction created for this view model, under the name
     * "handleScreenEvent" and kind 2.
     */
    private fun handleScreenEvent(event: WeeklyProgressEvent) = screenEvents(event)
}
