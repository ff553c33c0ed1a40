/*
 * Supplies the onboarding screen with a category list and a shared flow of one-off events. At
 * construction it records a screen view and then launches a loader that is handed this view model.
 * completeOnboarding launches a collector that emits, also handed this view model.
 */
package com.torvitor.android.ui.screen.onboarding

import app.ui.color.ConfigService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository
import app.ui.OnboardingFlowCollector
import app.ui.OnboardingViewModelLoader
import com.torvitor.android.data.source.newtwork.response.Category
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.analytics.model.ScreenName

class OnboardingViewModel(
    val categoriesRepository: CategoryRepository,
    val cleverTapController: AnalyticsTracker2,
) : ViewModel() {

    internal val uiState = MutableStateFlow<List<Category>>(emptyList())
    /**
     * Same mutable flow as uiState, not a read-only view, so anything holding it can also write.
     */
    val uiStateFlow = uiState

    /** The screen's one-off events: where to go once onboarding is done. */
    val events = MutableSharedFlow<ConfigService>()

    init {
        // Tracked synchronously, before the load coroutine is launched.
        cleverTapController.trackScreenView(ScreenName.ONBOARDING)
        viewModelScope.launch { OnboardingViewModelLoader(this@OnboardingViewModel).load() }
    }

    fun completeOnboarding() {
        viewModelScope.launch { OnboardingFlowCollector(this@OnboardingViewModel).emit() }
    }
}
