package com.torvitor.android.ui.screen.darenewsletter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imagecache.FileRepository
import app.ui.color.ColorStateVariant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import newsletter.SubscriptionState
import app.analytics.AnalyticsTracker2
import subscription.SubscriptionStatus

/**
 * Holds screen state and newsletter subscription state.
 */
class DareNewsletterViewModel(
    private val userCacheController: FileRepository,
    private val cleverTapController: AnalyticsTracker2,
) : ViewModel() {

    private val uiState = MutableStateFlow(ColorStateVariant)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Starts with an empty value and Initial status until the observer reports a result.
     */
    private val subscriptionState = MutableStateFlow(
        SubscriptionState(
            "",
            SubscriptionStatus.Initial
        )
    )
    val subscriptionStateFlow = subscriptionState.asStateFlow()

    init {
        // Observes subscription changes for as long as the ViewModel lives.
        viewModelScope.launch { subscriptionObserver() }
    }

}
