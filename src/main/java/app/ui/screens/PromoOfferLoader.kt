/*
 * Fills the promo offer screen with the store's details for the view model's default plan. The
 * status is set before the fetch and again after it, so the screen can show progress while the
 * fetch runs.
 */
package app.ui.screens

import app.billing.SubscriptionConfig
import app.subscription.PromoSubscriptionProductState
import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel
import kotlinx.coroutines.flow.update

class PromoOfferLoader(private val viewModel: PromoOfferViewModel) {
    /**
     * Loads the store's details of the offer's plan into the screen: its promo price (the first
     * phase that costs something), its regular price and its free days. Status is secondary while
     * loading and primary after, whether or not the store knew the plan.
     */
    suspend fun run() {
        viewModel.mutableStatus.value = ColorStateVariant.secondary
        val plan = viewModel.defaultPlan
        val details = viewModel.fetchPurchaseResult(plan)
        if (details != null) {
            viewModel.purchaseResult = details
            // Only the first subscription offer's pricing phases are read. A missing offer, a
            // missing phase list or any null along the chain gives an empty list.
            val phases = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
            // The promo price is the first phase whose amount in micros is above zero, so a free
            // trial phase at 0 micros is skipped. With no paid phase the price is an empty string.
            val state = PromoSubscriptionProductState(
                plan,
                details.name,
                details.description,
                phases.firstOrNull { it.priceAmountMicros > 0 }?.formattedPrice ?: "",
                SubscriptionConfig.calculateDiscountedPrice(details),
                SubscriptionConfig.calculateSavings(details),
            )
            viewModel.mutableScreenState.update { it.copy(subscription = state) }
        }
        viewModel.mutableStatus.value = ColorStateVariant.primary
    }
}
