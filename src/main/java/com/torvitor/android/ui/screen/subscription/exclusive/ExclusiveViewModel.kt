/*
 * Runs the single exclusive-offer screen. Its screen state starts at primary, and the buy button
 * switches it to secondary while a purchase runs. Three coroutines launched at creation are each
 * handed this view model. The buy button reaches handleScreenEvent through the EventHandler in
 * eventState and uses the store details held in exclusiveProduct. The billing controller is
 * released when the view model is cleared.
 */
package com.torvitor.android.ui.screen.subscription.exclusive

import app.analytics.AnalyticsTracker2
import app.analytics.PurchasesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingController
import com.android.billingclient.api.ProductDetails as NotificationShowResolver
import app.ui.color.ColorStateVariant
import app.ui.color.ScreenState
import app.upgrade.ActivityHolder
import app.data.ProductType2
import app.data.SubscriptionProduct
import exclusive.EventHandler
import exclusive.LoadExclusiveCoroutine
import exclusive.ObserveEventsCoroutine
import exclusive.ObserveProductsCoroutine
import exclusive.RefreshDataCoroutine
import app.imagecache.FileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExclusiveViewModel(
    val billingController: BillingController,
    val userCacheController: FileRepository,
    val cleverTapController: AnalyticsTracker2,
    val purchasesRepository: PurchasesRepository,
) : ViewModel() {

    /**
     * Goes to secondary when a purchase starts and back to primary only if starting it fails here.
     */
    val mutableState = MutableStateFlow<ScreenState>(ColorStateVariant.primary)
    val state = mutableState.asStateFlow()

    /**
     * Stays null until store details are loaded; while it is null the buy button does nothing.
     */
    var exclusiveProduct: NotificationShowResolver? = null

    /**
     * Starts with null beside the buy callback, which is bound to this instance.
     */
    val mutableEventState = MutableStateFlow(EventHandler(null, ::handleScreenEvent))
    val eventState = mutableEventState.asStateFlow()

    init {
        viewModelScope.launch(block = LoadExclusiveCoroutine(this@ExclusiveViewModel, null))

        viewModelScope.launch(block = ObserveEventsCoroutine(this@ExclusiveViewModel, null))

        viewModelScope.launch(block = ObserveProductsCoroutine(this@ExclusiveViewModel, null))
    }

    /**
     * Takes the first purchase of type Exclusive; gives null both when there is none and when the
     * fetch fails.
     */
    suspend fun findExclusiveProduct(): SubscriptionProduct? = runCatching {
        purchasesRepository.fetchPurchases().find { it.type == ProductType2.Exclusive }
    }.getOrNull()

    /**
     * Returns the store details from fetchProducts, or null on any failure; no purchase starts
     * here.
     */
    suspend fun purchaseProduct(exclusiveProduct: SubscriptionProduct): NotificationShowResolver? = runCatching {
        billingController.fetchProducts(exclusiveProduct)
    }.getOrNull()

    override fun onCleared() {
        billingController.release()
    }

    fun refreshData() {
        // Each call launches a new coroutine; earlier ones keep running.
        viewModelScope.launch(block = RefreshDataCoroutine(this@ExclusiveViewModel, null))
    }

    /**
     * The buy button: the store's purchase of the loaded offer, from the screen's Activity; the
     * state shows progress until the flow ends (see ObserveProductsCoroutine).
     */
    private fun handleScreenEvent(event: ActivityHolder) {
        // Returning here leaves the state unchanged, so the screen shows no progress for a tap
        // before the offer loads.
        val details = exclusiveProduct ?: return
        // Set before launching, so progress shows at once instead of after the coroutine is
        // scheduled.
        mutableState.value = ColorStateVariant.secondary
        viewModelScope.launch {
            // A successful start leaves the state at secondary.
            runCatching { billingController.purchase(event.activity, details) }
                .onFailure { mutableState.value = ColorStateVariant.primary }
        }
    }
}
