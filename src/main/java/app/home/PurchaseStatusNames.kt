/*
 * Exposes HomeViewModel's cache, session and storage repository under the names a purchase-status
 * refresher uses. It also reads and writes the one-time offer flag in UserPreferences.
 * isOfferShown is the preferences mapped by kind 14, and setOfferShown writes the flag through a
 * DataStore edit.
 */
package app.home

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.analytics.DataStorageRepo
import app.settings.store.SaveOptionSetting
import app.settings.store.UserPreferences
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.Flow

// HomeViewModel's members by the names PurchaseStatusRefresher gives them.

/** Where the purchase status comes from: the user's cache, refreshed from the server. */
internal val HomeViewModel.billingRepository get() = userCacheController

/** The stored session. */
internal val HomeViewModel.session get() = tokensHolder

/** Where the one-time offer's flag is stored: the account's settings (their `preferences`, HomeNotification.kt). */
internal val HomeViewModel.offerRepository: DataStorageRepo get() = storageRepository

/** Whether the one-time offer was shown (UserPreferences.oneTimeOffer, SettingsMapper kind 14). */
internal val UserPreferences.isOfferShown: Flow<Boolean> get() = mapped(14)

/** Stores whether the one-time offer was shown. */
internal suspend fun UserPreferences.setOfferShown(shown: Boolean) {
    // SaveOptionSetting is cast to the block type that edit expects. edit suspends until the new
    // value is stored, and a failed write is thrown to the caller.
    dataStore.edit(SaveOptionSetting(shown, null) as suspend (MutablePreferences) -> Unit)
}
