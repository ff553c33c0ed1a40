/*
 * Backs the special offer screen with the loaded store product details, a status flow, a
 * screen-state flow seeded with the stored language and an event callback, a bottom-sheet state
 * flow, and a one-time event flow. At construction three coroutines start in viewModelScope, each
 * given this view model: SpecialOfferFlowCollector, SpecialOfferCollector, and SpecialOfferLoader.
 * Buy events go through PurchaseLauncher once product details exist, and ErrorDialogFlow runs if
 * that launch fails. The billing controller is released in onCleared.
 */
package com.torvitor.android.ui.screen.subscription.specialoffer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker2
import app.analytics.DataStorageReader
import app.analytics.PurchasesRepository
import com.android.billingclient.api.ProductDetails as PurchaseResult
import app.data.ProductType2
import app.data.SubscriptionProduct
import app.imagecache.FileRepository
import app.specialoffer.SpecialOfferCollector
import app.specialoffer.SpecialOfferFlowCollector
import app.specialoffer.SpecialOfferLoader
import app.specialoffer.SpecialOfferScreenState
import app.specialoffer.ErrorDialogFlow
import app.specialoffer.PurchaseLauncher
import app.ui.color.ColorStateVariant
import app.ui.color.ConfigService
import app.ui.color.ScreenState
import app.request.ActivityRequest
import billing.BillingController as BillingConfigClient
import kotlinx.coroutines.flow.MutableSharedFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SpecialOfferViewModel @Inject constructor(
    languageRepository: DataStorageReader,
    val billingController: BillingConfigClient,
    val userCacheController: FileRepository,
    val cleverTapController: AnalyticsTracker2,
    val purchasesRepository: PurchasesRepository
) : ViewModel() {

    /**
     * While this is null, handleScreenEvent drops buy events.
     */
    var purchaseResult: PurchaseResult? = null

    val mutableStatus = MutableStateFlow<ScreenState>(ColorStateVariant.primary)
    val status = mutableStatus.asStateFlow()

    /**
     * The stored language is read once, when the view model is constructed.
     */
    val mutableScreenState = MutableStateFlow(
        SpecialOfferScreenState(
            language = languageRepository.readStoredValue(),
            onScreenEvent = ::handleScreenEvent
        )
    )
    val screenState = mutableScreenState.asStateFlow()

    /** The offer's bottom sheet (hidden until shown); the close click hides it first (ClickHandlerLambda kind 2). */
    val uiState = MutableStateFlow(app.specialoffer.SpecialOfferState())

    init {
        viewModelScope.launch {
            SpecialOfferFlowCollector(
                this@SpecialOfferViewModel
            ).run()
        }
        viewModelScope.launch {
            // Unlike the other two, this collector also receives the launched coroutine's own
            // scope.
            SpecialOfferCollector(
                this@SpecialOfferViewModel
            ).run(this)
        }
        // This loader runs once at start-up; loadSpecialOffer launches further loaders on demand.
        viewModelScope.launch {
            SpecialOfferLoader(
                this@SpecialOfferViewModel
            ).run()
        }
    }

    private fun handleScreenEvent(event: SpecialOfferEvent) {
        // The buy button: the store's purchase of the loaded offer, from the screen's Activity.
        val details = purchaseResult
        // Events that are not an ActivityRequest, and any event that arrives before details are
        // loaded, are ignored without feedback.
        if (event !is ActivityRequest || details == null) return
        viewModelScope.launch {
            // Any exception from the purchase run is turned into the error dialog flow instead of
            // failing the coroutine.
            runCatching { PurchaseLauncher(this@SpecialOfferViewModel, event.activity, details).run() }
                .onFailure { ErrorDialogFlow(this@SpecialOfferViewModel).run() }
        }
    }

    // Any billing failure is reported as a missing result.
    suspend fun fetchPurchaseResult(product: SubscriptionProduct): PurchaseResult? =
        runCatching { billingController.fetchProducts(product) }.getOrNull()

    /**
     * Runs when the view model is cleared, the same point at which viewModelScope is cancelled.
     */
    override fun onCleared() {
        billingController.release()
    }

    /**
     * Each call starts one more loader and does not cancel the start-up loader or earlier calls.
     */
    fun loadSpecialOffer() {
        viewModelScope.launch {
            SpecialOfferLoader(
                this@SpecialOfferViewModel
            ).run()
        }
    }

    /**
     * A failed fetch counts as no purchases, and the result is the first entry whose type is
     * Promo, or null if none matches; for example, [Monthly, Promo, Annual] gives the Promo entry,
     * and [Monthly] gives null.
     */
    suspend fun findPromoPlan(): SubscriptionProduct? =
        runCatching { purchasesRepository.fetchPurchases() }
            .getOrDefault(emptyList())
            .firstOrNull { it.type == ProductType2.Promo }

    /** One-time events for the screen: the error dialog. */
    val events = MutableSharedFlow<ConfigService>()
}
