/*
 * Handles each purchase update from the billing flow, skipping null updates. Otherwise it sets
 * status to PROCESSING, acknowledges the purchase, verifies it through the repository and
 * refreshes the cached user data. On success it tracks analytics and sets PURCHASED, and any
 * exception sets FAILED; both paths then reload the products.
 */
package app.subscription

import app.billing.PurchaseUpdate
import app.ui.PurchaseStatus
import app.util.productId
import com.android.billingclient.api.Purchase
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects purchases and handles them.
 */
internal class PurchaseCollector(private val viewModel: SubscriptionViewModel) :
	FlowCollector<PurchaseUpdate?> {
	override suspend fun emit(value: PurchaseUpdate?) {
		value?.let { handlePurchase(it.purchase) }
	}

	private suspend fun handlePurchase(purchase: Purchase) {
		viewModel.purchaseStatus.value = PurchaseStatus.PROCESSING
		// An exception from acknowledging, verifying or refreshing stops the later steps and lands
		// in onFailure.
		runCatching {
			viewModel.billingController.acknowledgePurchase(purchase)
			val verification = viewModel.purchasesRepository.verifyPurchase(
				purchase.productId(),
				purchase.purchaseToken,
				purchase.orderId ?: "",
				purchase.signature,
			)
			// A null result skips the analytics calls below but still ends in PURCHASED.
			val userData = viewModel.userCacheController.scheduleRefresh(true, 1000L)
			verification to userData
		}.onSuccess { (_, userData) ->
			userData?.run {
				viewModel.cleverTapController.trackSubscriptionSuccess(
					subscription, subscriptionStartAt, subscriptionExpireAt
				)
				viewModel.cleverTapController.setUserProfile(firstName, email, subscriberType, viewModel.languageTag, subscription)
			}
			viewModel.purchaseStatus.value = PurchaseStatus.PURCHASED
			viewModel.refreshProducts()
		}.onFailure {
			viewModel.purchaseStatus.value = PurchaseStatus.FAILED
			viewModel.refreshProducts()
		}
	}
}
