package app.specialoffer

import app.billing.PurchaseUpdate
import app.subscription.completePurchase
import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the offer's bought purchase: status is secondary while the backend verifies it, tertiary
 * (done) once verified; a refused verification shows the error dialog and returns to primary.
 */
class SpecialOfferLoadTask(
    private val specialOfferViewModel: SpecialOfferViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<PurchaseUpdate?> {
    override suspend fun emit(value: PurchaseUpdate?) {
        val purchase = value?.purchase ?: return
        val viewModel = specialOfferViewModel
        viewModel.mutableStatus.value = ColorStateVariant.secondary
        runCatching {
            completePurchase(purchase, viewModel.billingController, viewModel.purchasesRepository, viewModel.userCacheController, viewModel.cleverTapController)
        }.onSuccess {
            viewModel.mutableStatus.value = ColorStateVariant.tertiary
        }.onFailure {
            viewModel.mutableStatus.value = ColorStateVariant.primary
            ErrorDialogFlow(viewModel).run()
        }
    }
}
