/*
 * Routes every purchase from the billing controller's initial-purchase flow into a
 * ViewModelActionHandler bound to the view model and its scope.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.playback.ViewModelActionHandler
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel

class PromoOfferFlowCollector(private val viewModel: PromoOfferViewModel) {
    /**
     * Hands each bought purchase to ViewModelActionHandler's kind 11: status is secondary while the
     * backend verifies it, tertiary (done) once verified, primary again when it was refused.
     */
    suspend fun run() {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.billingController.initialPurchase.collect(ViewModelActionHandler(viewModel, viewModel.viewModelScope))
    }
}
