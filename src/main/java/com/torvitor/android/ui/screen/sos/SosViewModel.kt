package com.torvitor.android.ui.screen.sos

import androidx.lifecycle.ViewModel
import app.ui2.SosMessenger
import app.ui2.SosState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.color.ConfigService
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository
import app.ui.color.ColorStateVariant
import app.analytics.model.ScreenName as PlayerTrackAction

class SosViewModel(
    uiEventsController: SosMessenger,
    val categoriesRepository: CategoryRepository, private val cleverTapController: AnalyticsTracker2
) : ViewModel() {

    private val _state = MutableStateFlow(ColorStateVariant.secondary)
    val state = _state

    private val _events = MutableStateFlow(SosState(null, null))
    val eventsMirror = _events
    val events get() = _events

    /** One-shot screen events (errors, navigation) for the screen's effect collector. */
    val eventChannel = MutableSharedFlow<ConfigService>()

    /** The routes' arguments sendProductSosAction builds. */
    val navArgs = app.ui2.SosNavArgs()

    /** The messenger's snackbar messages, shown by the SOS screen while it is on. */
    val messages = uiEventsController.state

    init {
        cleverTapController.trackScreenView(PlayerTrackAction.SOS)
        // This collection runs in the messenger's own scope, not viewModelScope, so it is not
        // cancelled when this view model is cleared.
        uiEventsController.scope.launch {
            uiEventsController.observe().collect { }
        }
    }

}
