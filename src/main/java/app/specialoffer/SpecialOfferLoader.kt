/*
 * Loads the promotional plan into the special offer screen state, setting the status to secondary
 * while it works and to primary when done. Existing purchases are queried first, then the promo
 * plan and its purchase result. Only when both exist are the purchase result saved and the
 * screen's subscription replaced. Otherwise the screen state is left unchanged.
 */
package app.specialoffer

import app.subscription.SubscriptionProductState
import app.ui.color.ColorStateVariant
import app.billing.SubscriptionConfig
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel
import kotlinx.coroutines.flow.update

class SpecialOfferLoader(private val specialOfferViewModel: SpecialOfferViewModel) {

    suspend fun run() {
        specialOfferViewModel.mutableStatus.value = ColorStateVariant.secondary

        // A failed query becomes an empty list, so the offer still loads and its savings are
        // shown.
        val purchases = runCatching {
            specialOfferViewModel.billingController.queryPurchases()
        }.getOrNull() ?: emptyList()
        val promoProduct = specialOfferViewModel.findPromoPlan()

        if (promoProduct != null) {
            val purchaseResult = specialOfferViewModel.fetchPurchaseResult(promoProduct)
            if (purchaseResult != null) {
                    specialOfferViewModel.purchaseResult = purchaseResult
                    val hasActiveSubscriptionForProduct = purchases.any {
                        it.products.contains(purchaseResult.productId)
                    }

                    val productState = SubscriptionProductState(
                        promoProduct,
                        purchaseResult.name,
                        purchaseResult.description,
                        SubscriptionConfig.calculateDiscountedPrice(purchaseResult),
                        SubscriptionConfig.calculateOriginalPrice(purchaseResult),
                        if (hasActiveSubscriptionForProduct) 0 else SubscriptionConfig.calculateSavings(purchaseResult)
                    )
                    specialOfferViewModel.mutableScreenState.update { it.copy(subscription = productState) }
            }
        }

        // This is reached whether or not a promo plan or purchase result was found.
        specialOfferViewModel.mutableStatus.value = ColorStateVariant.primary
    }
}
