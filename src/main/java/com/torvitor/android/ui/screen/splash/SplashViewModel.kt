package com.torvitor.android.ui.screen.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.TokensHolder
import flows.TransformedFlow
import app.network.DailyQuoteLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.main.MainRoute
import app.analytics.CategoryRepository
import app.analytics.DataStorageRepo
import app.analytics.FirstLaunchRepository
import startup.NotificationShowResolver
import ui.splash.SplashInitCoroutine
import ui.splash.SplashNavigationCoroutine
import state.DataStore
import state.SplashUiState

class SplashViewModel(
    private val firstLaunchRepository: FirstLaunchRepository,
    private val storageRepository: DataStorageRepo,
    private val categoriesRepository: CategoryRepository,
    private val inspirationController: DailyQuoteLoader
) : ViewModel() {

    /**
     * Onboarding is the default destination until the init coroutines decide otherwise.
     */
    private val _state = MutableStateFlow(
        SplashUiState(
            destination = MainRoute.ONBOARDING,
            dataStore = DataStore(0)
        )
    )

    /**
     * Initialisation and notification resolution are launched separately, so neither one waits for
     * the other and their order is not fixed.
     */
    init {

        viewModelScope.launch {
            SplashInitCoroutine(this@SplashViewModel)
        }

        viewModelScope.launch {
            NotificationShowResolver(this@SplashViewModel)
        }

    }

    /**
     * Reads only the first stored value. Any non-empty token counts as access, so an empty token
     * means signed out.
     */
    private suspend fun hasAccessToken(model: SplashViewModel): Boolean {
        return (TransformedFlow(model.storageRepository.dataStorage.dataStorage.authRepository(), 13)
            .first() as TokensHolder).let { it.token.isNotEmpty() }
    }


    /**
     * Navigation is decided again on each call, and every call launches a new coroutine.
     */
    fun refreshData() {
        viewModelScope.launch {
            SplashNavigationCoroutine(this@SplashViewModel)
        }
    }

}
