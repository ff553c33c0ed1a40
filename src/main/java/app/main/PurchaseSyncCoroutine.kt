/*
 * Refreshes the session and, for a signed-in user with unexpired subscription details,
 * acknowledges and verifies each queried purchase, re-reading the session after each one. The
 * latest user is then sent to cleverTap. The hasSubscription flag in the UI state is set from that
 * user, or false if the first refresh threw.
 */
package app.main

import app.data.User
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.update
import profile.ProfileMapper
import app.util.productId
import subscription.SubscriptionUtils

internal suspend fun purchaseSync(viewModel: MainViewModel, forceRefresh: Boolean) {
    val result = runCatching { viewModel.userCache.refreshSession(forceRefresh, true) }
    if (result.isSuccess) {
        // This is a var because each successful verification replaces it with the re-fetched
        // session user.
        var user: User? = result.getOrNull()
        if (user != null) {
            // Failures while syncing purchases are ignored so the profile is still reported.
            runCatching {
                val purchases = viewModel.billingController.queryPurchases()
                val subscriptionDetails = viewModel.userCache.refreshUser(false)
                if (subscriptionDetails != null && !SubscriptionUtils.isExpired(subscriptionDetails) && purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        // Each purchase has its own runCatching, so a failing acknowledge or
                        // verify does not stop the rest; user keeps the last successful refresh.
                        runCatching {
                            viewModel.billingController.acknowledgePurchase(purchase)
                            val productId = purchase.productId()
                            val token = purchase.purchaseToken
                            val orderId = purchase.orderId ?: ""
                            viewModel.purchasesRepository.verifyPurchase(productId, token, orderId, purchase.signature)
                            user = viewModel.userCache.refreshSession(true, true)
                        }
                    }
                }
            }
            // Copied to a val so the null check can smart-cast, since user is a var changed inside
            // a lambda.
            val currentUser = user
            if (currentUser != null) {
                val properties = ProfileMapper.toProfile(currentUser)
                val lang = viewModel.languageRepository.readStoredValue()
                viewModel.cleverTap.setUserProfile(properties, currentUser.email, currentUser.subscriberType, lang, currentUser.subscription)
            }
        }
        viewModel.uiStateFlow.update { it.copy(hasSubscription = ProfileMapper.hasSubscription(user)) }
    }
    // Only a throwing first refresh reaches here, which forces hasSubscription to false.
    if (result.exceptionOrNull() != null) {
        viewModel.uiStateFlow.update { it.copy(hasSubscription = false) }
    }
}
