package com.torvitor.android.ui.screen.challenges

import analytics.ScreenName
import androidx.lifecycle.ViewModel
import auth.isLoggedIn
import app.challenges.ChallengesState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.playback.MediaController
import model.TokensHolder
import repository.CategoriesRepository
import repository.CleverTapController
import repository.UserRepository
import app.ui.color.ColorStateVariant
import subscription.hasActiveSubscription

class ChallengesViewModel(
    private val categoriesRepository: CategoriesRepository,
    private val userRepository: UserRepository,
    private val tokensHolder: TokensHolder,
    private val cleverTapController: CleverTapController,
    private val mediaController: MediaController,
) : ViewModel() {

    private val _loadState = MutableStateFlow(ColorStateVariant.secondary)

    val loadState: StateFlow<ColorStateVariant> = _loadState.asStateFlow()

    private val mutableUiState = MutableStateFlow(
        ChallengesState(null, null, null, false, false)
    )

    val uiState: StateFlow<ChallengesState> = mutableUiState


    init {
        cleverTapController.trackScreenView(
            screenName = ScreenName.CHALLENGES
        )
    }

    private suspend fun loadChallenges() {
        _loadState.value = ColorStateVariant.secondary

        runCatching {
            userRepository.loadUser()
        }.onSuccess { user ->
            val loggedIn = tokensHolder.isLoggedIn()
            val subscribed = user.hasActiveSubscription()
            mutableUiState.update {
                it.copy(
                    isLoggedIn = loggedIn,
                    isSubscribed = subscribed
                )
            }
            _loadState.value = ColorStateVariant.tertiary
        }.onFailure {
            _loadState.value = ColorStateVariant.primary
        }
    }

    suspend fun observeMediaState() {
        mediaController.mediaState.collect {
        }
    }
}
