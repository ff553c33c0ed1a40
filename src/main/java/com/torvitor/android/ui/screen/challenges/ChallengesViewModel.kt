/*
 * Tracks whether the challenges screen's user data loaded and whether the user is logged in and
 * subscribed. Construction records a screen view. loadChallenges fetches the user and writes the
 * result into two flows: a load state and the UI state. observeMediaState ties reloads to the
 * media controller's status and runs only while its caller's coroutine does.
 */
package com.torvitor.android.ui.screen.challenges

import app.analytics.model.ScreenName
import androidx.lifecycle.ViewModel
import app.auth.isAuthorized as isLoggedIn
import app.challenges.ChallengesState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.playback.MediaController
import app.playback.ViewModelActionHandler
import app.data.TokensHolder
import app.analytics.CategoryRepository as CategoriesRepository
import app.analytics.AnalyticsTracker2 as CleverTapController
import app.analytics.UserSessionHandler as UserRepository
import app.ui.color.ColorStateVariant
import subscription.hasActiveSubscription
import w2.c0_2

class ChallengesViewModel(
    val categoriesRepository: CategoriesRepository,
    private val userRepository: UserRepository,
    val tokensHolder: TokensHolder,
    val cleverTapController: CleverTapController,
    private val mediaController: MediaController,
) : ViewModel() {

    /**
     * Load progress: secondary while loading, tertiary on success, primary on failure.
     */
    private val _loadState = MutableStateFlow(ColorStateVariant.secondary)

    val loadState = _loadState

    val mutableUiState = MutableStateFlow(
        ChallengesState(null, null, null, false, false)
    )

    val uiState: StateFlow<ChallengesState> = mutableUiState


    init {
        cleverTapController.trackScreenView(
            screenName = ScreenName.CHALLENGES
        )
    }

    /**
     * Resets to the loading value first, so a retry after a failure shows loading again.
     */
    suspend fun loadChallenges() {
        _loadState.value = ColorStateVariant.secondary

        // runCatching turns any exception from loadUser into the failure branch, so the screen
        // state changes instead of the caller crashing.
        runCatching {
            userRepository.loadUser()
        }.onSuccess { user ->
            val loggedIn = tokensHolder.isLoggedIn()
            val subscribed = user.hasActiveSubscription()
            mutableUiState.update {
                it.copy(
                    isLoggedIn = loggedIn,
                    hasSubscription = subscribed
                )
            }
            // Set only after the UI state holds the new flags, so observers of success see current
            // values.
            _loadState.value = ColorStateVariant.tertiary
        }.onFailure {
            _loadState.value = ColorStateVariant.primary
        }
    }

    /** Reloads the challenges once the player is asked to play an active challenge's task (ViewModelActionHandler's kind 13). */
    suspend fun observeMediaState() {
        // Suspends until the status flow completes or the calling coroutine is cancelled.
        mediaController.statusStateFlow.collect(ViewModelActionHandler(13, this))
    }

    /** One-time events for the screen: navigation and errors. */
    val effects get() = c0_2.k(this)
}
