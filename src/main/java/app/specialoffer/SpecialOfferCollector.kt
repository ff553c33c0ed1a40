/*
 * Collects the billing controller's initialPurchase flow into a single SpecialOfferLoadTask built
 * from the view model and the given scope, suspending while collection lasts.
 */
package app.specialoffer

import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel
import kotlinx.coroutines.CoroutineScope

class SpecialOfferCollector(
    private val specialOfferViewModel: SpecialOfferViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        specialOfferViewModel.billingController.initialPurchase.collect(SpecialOfferLoadTask(specialOfferViewModel, scope))
    }
}
