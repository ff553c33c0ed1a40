package com.torvitor.android.ui.screen.relax

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import relaxing.ScreenEvents
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository
import app.ui.color.ColorStateVariant
import tracking.PlayerTrackAction

class RelaxViewModel(
    private val categoriesRepository: CategoryRepository, private val cleverTapController: AnalyticsTracker2
) : ViewModel() {

    private val _state = MutableStateFlow(ColorStateVariant.secondary)
    val state = _state.asStateFlow()

    /**
     * The initial ScreenEvents holds a reference to screenEventHandler, so the UI can call back
     * into this view model through the state it observes.
     */
    private val _events = MutableStateFlow(ScreenEvents(null, null, ::screenEventHandler))
    val eventsMirror = _events

    init {
        // The screen view is tracked once per view model instance, not on every recomposition.
        cleverTapController.trackScreenView(PlayerTrackAction.RELAX)
    }

}
