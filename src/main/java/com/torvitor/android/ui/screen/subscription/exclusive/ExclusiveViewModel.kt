package com.torvitor.android.ui.screen.subscription.exclusive

import app.analytics.AnalyticsTracker2
import app.analytics.PurchasesRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingController
import bridge.NotificationShowResolver
import app.ui.color.ColorStateVariant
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

/**
 * Loads the single exclusive product and tracks purchase events through coroutines started at
 * construction.
 */
internal class ExclusiveViewModel(
    private val billingController: BillingController,
    private val userCacheController: FileRepository,
    private val cleverTapController: AnalyticsTracker2,
    private val purchasesRepository: PurchasesRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ColorStateVariant)
    val state = mutableState.asStateFlow()

    /**
     * Null until a purchase returns a result.
     */
    var exclusiveProduct: NotificationShowResolver? = null

    private val mutableEventState = MutableStateFlow(EventHandler(null, ::handleScreenEvent))
    val eventState = mutableEventState.asStateFlow()

    init {
        viewModelScope.launch(block = LoadExclusiveCoroutine(this@ExclusiveViewModel, null))

        viewModelScope.launch(block = ObserveEventsCoroutine(this@ExclusiveViewModel, null))

        viewModelScope.launch(block = ObserveProductsCoroutine(this@ExclusiveViewModel, null))
    }

    private suspend fun findExclusiveProduct(): SubscriptionProduct? = runCatching {
        // Only the first product of Exclusive type is used; none found, or a failed fetch, gives
        // null.
        purchasesRepository.fetchPurchases().find { it.type == ProductType2.Exclusive }
    }.getOrNull()

    /**
     * A failed purchase call returns null instead of throwing, so callers cannot tell failure from
     * an empty result.
     */
    private suspend fun purchaseProduct(exclusiveProduct: SubscriptionProduct): NotificationShowResolver? = runCatching {
        billingController.purchase(exclusiveProduct)
    }.getOrNull()

    /**
     * Frees the billing connection when the screen goes away.
     */
    override fun onCleared() {
        billingController.release()
    }

    fun refreshData() {
        viewModelScope.launch(block = RefreshDataCoroutine(this@ExclusiveViewModel, null))
    }
}
