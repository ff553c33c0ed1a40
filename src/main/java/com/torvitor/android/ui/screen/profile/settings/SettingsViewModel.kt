package com.torvitor.android.ui.screen.profile.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import billing.BillingController
import app.imagecache.FileRepository
import data.TokensHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.settings.SettingsState
import app.analytics.AnalyticsTracker2
import app.analytics.AuthRepository
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.FilesRepository
import app.analytics.PurchasesRepository
import app.ui.color.ColorStateVariant

class SettingsViewModel(private val context: Context,
    private val userCacheController: FileRepository,
    private val billingController: BillingController,
    private val cleverTapController: AnalyticsTracker2,
    private val purchasesRepository: PurchasesRepository,
    private val authRepository: AuthRepository,
    private val storageRepository: DataStorageRepo,
    private val filesRepository: FilesRepository,
    private val languageRepository: DataStorageReader,
    private val tokensHolder: TokensHolder
) : ViewModel() {
    /**
     * Events and effects use SharedFlow without replay, so emissions made while no collector is
     * active are dropped.
     */
    private val _events = MutableSharedFlow<ScreenAction>()
    val events = _events.asSharedFlow()
    /**
     * The second SettingsState value starts as null until set.
     */
    private val _state = MutableStateFlow(SettingsState(ColorStateVariant.primary, null))
    val state = _state.asStateFlow()
    private val _effects = MutableSharedFlow<Any>()
    val effects = _effects.asSharedFlow()

    /**
     * The billing controller is released here so its connection does not outlive the screen. Any
     * later use of billingController from this instance would run after release.
     */
    override fun onCleared() {
        billingController.release()
    }

}
