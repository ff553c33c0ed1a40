package app.ui.screens

import app.subscription.completePurchase
import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel

class PromoOfferFlowCollector(private val viewModel: PromoOfferViewModel) {
    /**
     * Handles each bought purchase: status is secondary while the backend verifies it, tertiary
     * (done) once verified, primary again when it was refused.
     */
    suspend fun run() {
        viewModel.billingController.initialPurchase.collect { update ->
            val purchase = update?.purchase ?: return@collect
            viewModel.mutableStatus.value = ColorStateVariant.secondary
            runCatching {
                completePurchase(purchase, viewModel.billingController, viewModel.purchasesRepository, viewModel.userCacheController, viewModel.cleverTapController)
            }.onSuccess {
                viewModel.mutableStatus.value = ColorStateVariant.tertiary
            }.onFailure {
                viewModel.mutableStatus.value = ColorStateVariant.primary
            }
        }
    }
}
