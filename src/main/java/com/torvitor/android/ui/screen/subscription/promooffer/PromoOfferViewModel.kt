/*
 * Holds the promo offer screen's state: a plan chosen from the navigation argument, the loaded
 * store product details, a status flow, and a screen-state flow whose event callback leads back
 * into this view model. At construction the plan is picked first, and then PromoOfferFlowCollector
 * is started with this view model. loadOffer starts PromoOfferLoader in the same way. A buy event
 * reaches the billing controller only after purchaseResult has been set, so buy taps do nothing
 * until then.
 */
package com.torvitor.android.ui.screen.subscription.promooffer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker2
import app.analytics.PurchasesRepository
import com.android.billingclient.api.ProductDetails as PurchaseResult
import app.data.ProductType2
import app.data.SubscriptionProduct
import app.imagecache.FileRepository
import app.ui.color.ColorStateVariant
import app.ui.screens.PromoOfferFlowCollector
import app.ui.screens.PromoOfferLoader
import app.ui.screens.PromoOfferScreenState
import app.ui.color.ScreenState
import app.ui.screens.ActivityWrapper
import billing.BillingController as BillingConfigClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PromoOfferViewModel @Inject constructor(
    val billingController: BillingConfigClient,
    val userCacheController: FileRepository,
    val cleverTapController: AnalyticsTracker2,
    val purchasesRepository: PurchasesRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null until it is set from outside this class; while it is null, handleScreenEvent drops buy
     * events.
     */
    var purchaseResult: PurchaseResult? = null
    /**
     * Assigned exactly once in init, before the collector coroutine is launched.
     */
    val defaultPlan: SubscriptionProduct

    /**
     * Starts at ColorStateVariant.primary and is set back to it whenever the purchase call throws.
     */
    val mutableStatus = MutableStateFlow<ScreenState>(ColorStateVariant.primary)
    val status = mutableStatus.asStateFlow()

    /**
     * The initial state holds a reference to handleScreenEvent, so events raised by the screen
     * call straight into this view model.
     */
    val mutableScreenState = MutableStateFlow(PromoOfferScreenState(onScreenEvent = ::handleScreenEvent))
    val screenState = mutableScreenState.asStateFlow()

    init {
        val planName = savedStateHandle.get<String>("subscription_type")
        // Only the exact string "promo_annual" selects the annual product; a missing argument
        // (null) or any other value gets the monthly product.
        defaultPlan = when (planName == "promo_annual") {
            true -> SubscriptionProduct(id = "ds_a0365days", type = ProductType2.Annual)
            false -> SubscriptionProduct(id = "ds_m0030days", type = ProductType2.Monthly)
        }
        // Runs in viewModelScope, so the collector is cancelled when the view model is cleared.
        viewModelScope.launch {
            PromoOfferFlowCollector(this@PromoOfferViewModel).run()
        }
    }

    private fun handleScreenEvent(event: PromoOfferEvent) {
        // The buy button: the store's purchase of the loaded plan, from the screen's Activity.
        val details = purchaseResult
        // Events that are not an ActivityWrapper, and any event that arrives before details are
        // loaded, are ignored without feedback.
        if (event !is ActivityWrapper || details == null) return
        viewModelScope.launch {
            // An exception from the purchase call is caught here instead of failing the coroutine,
            // and its only effect is the status reset.
            runCatching { billingController.purchase(event.activity, details) }
                .onFailure { mutableStatus.value = ColorStateVariant.primary }
        }
    }

    // Any billing failure is reported as a missing result.
    suspend fun fetchPurchaseResult(product: SubscriptionProduct): PurchaseResult? =
        runCatching { billingController.fetchProducts(product) }.getOrNull()

   /**
    * Each call launches a new loader and does not cancel earlier ones, so repeated calls can run
    * loaders at the same time.
    */
   fun loadOffer() {
        viewModelScope.launch {
            PromoOfferLoader(
                this@PromoOfferViewModel
            ).run()

        }
    }

}
