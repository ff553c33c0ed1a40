package com.torvitor.android.ui.screen.darenewsletter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imagecache.FileRepository
import app.ui.color.ColorStateVariant
import app.ui.color.ScreenState
import app.navigation.BackNavigation
import android.util.Patterns
import kotlinx.coroutines.channels.Channel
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

    internal val uiState = MutableStateFlow<ScreenState>(ColorStateVariant.primary)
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

    /** Addresses submitted by the form, signed up one after the other. */
    private val submitted = Channel<String>(Channel.UNLIMITED)

    init {
        // Observes subscription changes for as long as the ViewModel lives.
        viewModelScope.launch { subscriptionObserver() }
    }

    /**
     * A malformed address is refused without a call; a well-formed one is signed up through
     * CleverTap while the screen shows loading, and the outcome is kept with the address.
     */
    private suspend fun subscriptionObserver() {
        for (email in submitted) {
            val address = email.trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                subscriptionState.value = SubscriptionState(address, SubscriptionStatus.Invalid)
                continue
            }
            uiState.value = ColorStateVariant.secondary
            val result = runCatching { cleverTapController.subscribe(address) }
            subscriptionState.value = SubscriptionState(
                address,
                if (result.isSuccess) SubscriptionStatus.Subscribed else SubscriptionStatus.Failed
            )
            uiState.value = if (result.isSuccess) ColorStateVariant.tertiary else ColorStateVariant.primary
        }
    }

    /** Back leaves the screen (on its events); a submitted address is signed up; the overlay's end is the screen's own. */
    fun onEvent(event: DareNewsletterEvent) {
        when (event) {
            is DareNewsletterEvent.OnEmailChange -> submitted.trySend(event.email)
            DareNewsletterEvent.OnBackClick -> w2.c0_2.k(this).tryEmit(BackNavigation)
            DareNewsletterEvent.OnAnimationEnd -> Unit
        }
    }
}
