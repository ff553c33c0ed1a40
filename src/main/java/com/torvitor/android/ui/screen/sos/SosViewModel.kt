package com.torvitor.android.ui.screen.sos

import androidx.lifecycle.ViewModel
import app.ui2.SosMessenger
import app.ui2.SosState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository
import app.ui.color.ColorStateVariant
import tracking.PlayerTrackAction

class SosViewModel(
    uiEventsController: SosMessenger,
    private val categoriesRepository: CategoryRepository, private val cleverTapController: AnalyticsTracker2
) : ViewModel() {

    private val _state = MutableStateFlow(ColorStateVariant.secondary)
    val state = _state.asStateFlow()

    private val _events = MutableStateFlow(SosState(null, null))
    val eventsMirror = _events

    init {
        cleverTapController.trackScreenView(PlayerTrackAction.SOS)
        // This collection runs in the messenger's own scope, not viewModelScope, so it is not
        // cancelled when this view model is cleared.
        uiEventsController.scope.launch {
            uiEventsController.observe().collect { }
        }
    }

}
