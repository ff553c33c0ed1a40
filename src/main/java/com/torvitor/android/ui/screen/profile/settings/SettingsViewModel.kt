/*
 * Backs the settings screen by holding the services its work needs, a SettingsState that starts as
 * primary with a null second value, and several shared flows for one-off requests. At construction
 * it passes viewModelScope and a SettingsLaunchBlock built on this view model to Gd.K_2.t. When
 * cleared, it releases the billing controller.
 */
package com.torvitor.android.ui.screen.profile.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import billing.BillingController
import app.imagecache.FileRepository
import app.data.TokensHolder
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
import app.ui.color.ConfigService
import app.settings.SettingsLaunchBlock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SettingsViewModel(val context: Context,
    val userCacheController: FileRepository,
    val billingController: BillingController,
    val cleverTapController: AnalyticsTracker2,
    val purchasesRepository: PurchasesRepository,
    val authRepository: AuthRepository,
    val storageRepository: DataStorageRepo,
    val filesRepository: FilesRepository,
    val languageRepository: DataStorageReader,
    val tokensHolder: TokensHolder
) : ViewModel() {
    private val _events = MutableSharedFlow<ConfigService>()
    /**
     * events and state expose the mutable flows themselves, so holders can emit or set values
     * directly; only effects is read-only.
     */
    val events = _events
    private val _state = MutableStateFlow(SettingsState(ColorStateVariant.primary, null))
    val state = _state
    private val _effects = MutableSharedFlow<Any>()
    val effects = _effects.asSharedFlow()

    /**
     * Runs once when the ViewModel's owner is gone for good, not on a configuration change, so
     * billing is held for the whole life of the screen.
     */
    override fun onCleared() {
        billingController.release()
    }

    /** Logout asked for; the screen confirms it before logging out. */
    val logoutRequests = MutableSharedFlow<Unit>()

    /** Each value asks to share the app (ShareAppCoroutine). */
    val eventsFlow = MutableSharedFlow<Unit>()

    /** Each value asks to open the support link (OpenSupportCoroutine). */
    val effectsFlow = MutableSharedFlow<Unit>()

    init {
        Gd.K_2.t(viewModelScope, null, 0, SettingsLaunchBlock(this, null), 3)
    }
}
