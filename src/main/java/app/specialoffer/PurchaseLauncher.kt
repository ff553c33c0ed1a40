/*
 * Starts a purchase by passing the activity and fixed product details to the view model's billing
 * controller, and suspends until that call returns.
 */
package app.specialoffer

import android.app.Activity
import com.android.billingclient.api.ProductDetails as PurchaseResult
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel

class PurchaseLauncher(
    private val specialOfferViewModel: SpecialOfferViewModel,
    private val activity: Activity,
    private val productDetails: PurchaseResult
) {
    suspend fun run() {
        specialOfferViewModel.billingController.purchase(activity, productDetails)
    }
}
