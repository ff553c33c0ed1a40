package com.torvitor.android.ui.screen.subscription.specialoffer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker2
import app.analytics.DataStorageReader
import app.analytics.PurchasesRepository
import app.bridge.PurchaseResult
import app.data.ProductType2
import app.data.SubscriptionProduct
import app.imagecache.FileRepository
import app.specialoffer.SpecialOfferCollector
import app.specialoffer.SpecialOfferFlowCollector
import app.specialoffer.SpecialOfferLoader
import app.specialoffer.SpecialOfferScreenState
import app.specialoffer.SpecialOfferStatusLoader
import app.ui.color.ColorStateVariant
import billing.BillingConfigClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SpecialOfferViewModel @Inject constructor(
    languageRepository: DataStorageReader,
    private val billingController: BillingConfigClient,
    private val userCacheController: FileRepository,
    private val cleverTapController: AnalyticsTracker2,
    private val purchasesRepository: PurchasesRepository
) : ViewModel() {

    var purchaseResult: PurchaseResult? = null

    private val _status = MutableStateFlow(ColorStateVariant.Default)
    val status = _status.asStateFlow()

    /**
     * The language is read once, when the ViewModel is built. Later changes to the stored value do
     * not reach this initial state.
     */
    private val _screenState = MutableStateFlow(
        SpecialOfferScreenState(
            language = languageRepository.readStoredValue(),
            onScreenEvent = ::handleScreenEvent
        )
    )
    val screenState = _screenState.asStateFlow()

    /**
     * These three coroutines run independently with no ordering between them, and all are
     * cancelled together with viewModelScope.
     */
    init {
        viewModelScope.launch {
            SpecialOfferFlowCollector(
                _screenState,
                cleverTapController
            )
        }
        viewModelScope.launch {
            SpecialOfferCollector(
                purchasesRepository,
                _screenState,
                _status
            )
        }
        viewModelScope.launch {
            SpecialOfferLoader(
                _screenState,
                cleverTapController
            )
        }
    }

    private fun handleScreenEvent(event: SpecialOfferEvent) {
    }

    // Any billing failure is reported as a missing result.
    private suspend fun fetchPurchaseResult(product: SubscriptionProduct): PurchaseResult? =
        runCatching { billingController.fetchProducts(product) }.getOrNull()

    /**
     * This ends the billing connection, and nothing here opens it again. Billing calls made after
     * the ViewModel is cleared cannot rely on it.
     */
    override fun onCleared() {
        billingController.endConnection()
    }

    /**
     * Each call starts a new status load, so repeated calls may overlap.
     */
    fun loadSpecialOffer() {
        viewModelScope.launch {
            SpecialOfferStatusLoader(
                _status,
                { findPromoPlan() },
                { fetchPurchaseResult(it) }
            )
        }
    }

    /**
     * A failing repository call counts as an empty list. Null therefore means either an error or
     * no product of type Promo. If several Promo entries exist, the first one wins.
     */
    private suspend fun findPromoPlan(): SubscriptionProduct? =
        runCatching { purchasesRepository.fetchPurchases() }
            .getOrDefault(emptyList())
            .firstOrNull { it.type == ProductType2.Promo }
}
