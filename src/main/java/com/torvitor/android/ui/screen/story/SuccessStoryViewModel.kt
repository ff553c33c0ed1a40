/*
 * Sets up the success-story screen: its state starts from the stored language and is filled by
 * three coroutines launched at creation, which check whether the app was rated, load the daily
 * dare and load the story. Each coroutine is given this view model. The rating request runs its
 * own step, marks the state as rated and then emits the in-app review effect, in that order.
 */
package com.torvitor.android.ui.screen.story

import app.analytics.DataStorageReader
import app.analytics.FilesRepository
import app.analytics.DataStorageRepo as StorageRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.play_billing.B_2
import extensions.orDefault
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.story.RequestAppRatingCoroutine
import app.ui.color.ConfigService
import app.ui.color.RequestInAppReview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import app.story.CheckAppRatedCoroutine
import app.story.DataState
import app.story.LoadDailyDareCoroutine
import app.story.LoadSuccessStoryCoroutine

class SuccessStoryViewModel(
    val filesRepository: FilesRepository,
    val storageRepository: StorageRepository,
    languageRepository: DataStorageReader,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val dareFileId = B_2.W(savedStateHandle.get<Long>("dareFileId"))
    val productId = savedStateHandle.get<Int>("productId").orDefault()

    /**
     * Only the locale is known at creation; the null and false fields stay so until the init
     * coroutines fill them.
     */
    val uiState = MutableStateFlow(DataState(Locale(languageRepository.readStoredValue()), null, false, null))
    val uiStateWrapper = uiState.asStateFlow()

    init {
        // Each job is a separate coroutine in viewModelScope, so they run independently, finish in
        // no fixed order and are cancelled when the view model is cleared.
        viewModelScope.launch(block = CheckAppRatedCoroutine(this@SuccessStoryViewModel, null))

        viewModelScope.launch(block = LoadDailyDareCoroutine(this@SuccessStoryViewModel, null))

        viewModelScope.launch(block = LoadSuccessStoryCoroutine(this@SuccessStoryViewModel, null))
    }

    /** One-shot screen events: the in-app review request. */
    val effects = MutableSharedFlow<ConfigService>()

    /** Records that the rating was asked for, then has the screen ask Play for the in-app review. */
    fun requestAppRating() {
        viewModelScope.launch {
            // Invoked with this coroutine's scope and awaited, so the state update and the effect
            // come only after it returns.
            RequestAppRatingCoroutine(this@SuccessStoryViewModel)(this)
            uiState.update { it.copy(isAppRated = true) }
            // With no replay on this flow, the event is lost if the screen isn't collecting at
            // that moment.
            effects.emit(RequestInAppReview)
        }
    }
}
