/*
 * Restores purchases for the settings view model: it shows the secondary screen state, queries the
 * billing controller, and for each purchase acknowledges it, verifies it with the purchases
 * repository, refreshes the cached user and tracks an analytics event. Success sets the tertiary
 * state and reports an error message only when no purchases came back, while any exception sets
 * the primary state and emits the throwable's message.
 */
package app.settings

import app.billing.primaryProductId
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorState
import app.errors.toMessage
import app.ui.text.ResourceText
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

suspend fun SettingsViewModel.restorePurchases() {
    runCatching {
        state.update {
            it.copy(screenState = ColorStateVariant.secondary)
        }
        val purchases = billingController.queryPurchases()
        purchases.forEach { purchase ->
            billingController.acknowledgePurchase(purchase)
            // A null order id is sent as an empty string.
            purchasesRepository.verifyPurchase(
                productId = purchase.primaryProductId(),
                purchaseToken = purchase.purchaseToken,
                orderId = purchase.orderId ?: "",
                signature = purchase.signature,
            )
            val user = userCacheController.refreshUser(true)
            cleverTapController.trackEvent(
                eventName = "Button_Restore_Purchases",
                properties = hashMapOf(
                    "subscription" to (user?.subscriberType ?: ""),
                ),
            )
        }
        return@runCatching purchases
    }.onSuccess { purchases ->
        state.update { it.copy(screenState = ColorStateVariant.tertiary) }
        if (purchases.isEmpty()) {
            events.emit(ErrorState(ResourceText(2131886866)))
        }
    }.onFailure { throwable ->
        state.update { it.copy(screenState = ColorStateVariant.primary) }
        events.emit(ErrorState(throwable.toMessage()))
    }
}
