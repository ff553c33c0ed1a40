package app.specialoffer

import com.android.billingclient.api.BillingClient
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel

class SpecialOfferFlowCollector(
    private val specialOfferViewModel: SpecialOfferViewModel
) {
    /** A billing flow that failed (other than by the user cancelling) shows the error dialog. */
    suspend fun run() {
        specialOfferViewModel.billingController.purchases.collect {
            val code = it.responseCode
            if (code != BillingClient.BillingResponseCode.OK && code != BillingClient.BillingResponseCode.USER_CANCELED) {
                ErrorDialogFlow(specialOfferViewModel).run()
            }
        }
    }
}
