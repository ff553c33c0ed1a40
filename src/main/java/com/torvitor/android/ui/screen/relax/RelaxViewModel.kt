/*
 * Loads the popular category for the relax screen and reports progress through a ColorStateVariant
 * flow. The category and its products live in a ScreenEvents flow together with the handler the
 * screen calls back. A Reload event launches loadCategory, which updates both flows and sends any
 * error once through eventChannel.
 */
package com.torvitor.android.ui.screen.relax

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import relaxing.ScreenEvents
import relaxing.RelaxEvent
import androidx.lifecycle.viewModelScope
import app.ui.color.ConfigService
import app.ui.color.ErrorState
import errors.toErrorMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository
import app.ui.color.ColorStateVariant
import app.analytics.model.ScreenName as PlayerTrackAction

class RelaxViewModel(
    private val categoriesRepository: CategoryRepository, private val cleverTapController: AnalyticsTracker2
) : ViewModel() {

    private val _state = MutableStateFlow(ColorStateVariant.secondary)
    val state = _state.asStateFlow()

    /**
     * Carries screenEventHandler so the screen can send RelaxEvent values back here; eventsMirror
     * is this same mutable flow.
     */
    private val _events = MutableStateFlow(ScreenEvents(null, null, ::screenEventHandler))
    val eventsMirror = _events

    /**
     * Tracked once per ViewModel instance, not on each reload.
     */
    init {
        cleverTapController.trackScreenView(PlayerTrackAction.RELAX)
    }

    /** One-shot screen events (errors) for the screen's effect collector. */
    val eventChannel = MutableSharedFlow<ConfigService>()

    /**
     * Loading, then done with the category and its products, or the error state with them cleared
     * and the error sent to the screen.
     */
    internal suspend fun loadCategory() {
        _state.value = ColorStateVariant.secondary
        runCatching { categoriesRepository.fetchPopularCategory() }
            .onSuccess { category ->
                _events.update { it.copy(category = category, products = category.products) }
                // Set after the products are in place, so a screen reacting to tertiary already
                // sees them.
                _state.value = ColorStateVariant.tertiary
            }
            .onFailure { error ->
                _events.update { it.copy(category = null, products = emptyList()) }
                _state.value = ColorStateVariant.primary
                eventChannel.emit(ErrorState(error.toErrorMessage()))
            }
    }

    private fun screenEventHandler(event: RelaxEvent) {
        when (event) {
            // Each Reload starts a new load without cancelling the previous one, so when two are
            // in flight the one that finishes last sets the final state.
            RelaxEvent.Reload -> viewModelScope.launch { loadCategory() }
        }
    }

}
