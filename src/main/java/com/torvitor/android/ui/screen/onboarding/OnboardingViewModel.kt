package com.torvitor.android.ui.screen.onboarding

import ac.K_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository
import app.ui.OnboardingFlowCollector
import app.ui.OnboardingViewModelLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tracking.ScreenName

/**
 * Tracks the onboarding screen view once per view model instance, on creation.
 */
class OnboardingViewModel(
    private val categoriesRepository: CategoryRepository,
    private val cleverTapController: AnalyticsTracker2,
) : ViewModel() {

    private val uiState = MutableStateFlow(K_2.d)
    /**
     * Exposes the mutable flow itself, so collectors can also write to it.
     */
    val uiStateFlow = uiState

    init {
        cleverTapController.trackScreenView(ScreenName.ONBOARDING)
        viewModelScope.launch { OnboardingViewModelLoader(this@OnboardingViewModel) }
    }

    fun completeOnboarding() {
        // Each call launches a new coroutine; repeated taps run the completion more than once.
        viewModelScope.launch { OnboardingFlowCollector(this@OnboardingViewModel) }
    }
}
