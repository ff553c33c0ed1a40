/*
 * Decides where the splash screen goes. At construction it starts SplashInitCoroutine and, in a
 * second coroutine, builds a NotificationShowResolver on this view model; refreshData runs
 * SplashNavigationCoroutine. The state flow starts as a Navigate to ONBOARDING, and hasAccessToken
 * reports whether the stored session holds a token.
 */
package com.torvitor.android.ui.screen.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.TokensHolder
import app.ui.color.ConfigService
import app.network.DailyQuoteLoader
import kotlinx.coroutines.flow.MutableSharedFlow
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
import app.navigation.RouteOptions as DataStore
import app.ui.color.Navigate as SplashUiState

class SplashViewModel(
    val firstLaunchRepository: FirstLaunchRepository,
    val storageRepository: DataStorageRepo,
    val categoriesRepository: CategoryRepository,
    val inspirationController: DailyQuoteLoader
) : ViewModel() {

    private val _state = MutableStateFlow<ConfigService>(
        SplashUiState(
            destination = MainRoute.ONBOARDING,
            builder = DataStore(0)
        )
    )

    /** Where the splash goes next, once navigation is decided. */
    val state = _state

    /** The screen's one-off events: where to go, or an error to show. */
    val navigation = MutableSharedFlow<ConfigService>()

    init {

        viewModelScope.launch {
            SplashInitCoroutine(this@SplashViewModel).init()
        }

        viewModelScope.launch {
            NotificationShowResolver(this@SplashViewModel)
        }

    }

    /**
     * Suspends until the session flow gives its first value. That value is cast to TokensHolder,
     * so any other type throws ClassCastException, and an empty token string counts as no access.
     */
    suspend fun hasAccessToken(model: SplashViewModel = this): Boolean {
        return (model.storageRepository.dataStorage.getSession()
            .first() as TokensHolder).let { it.token.isNotEmpty() }
    }


    /**
     * Each call launches a fresh navigation coroutine in viewModelScope; earlier ones are not
     * cancelled.
     */
    fun refreshData() {
        viewModelScope.launch {
            SplashNavigationCoroutine(this@SplashViewModel).navigate()
        }
    }

}
