/*
 * Backs the paywall: the plan list, the selected plan and the purchase flags live in one
 * SubscriptionState flow. Four coroutines launched at creation are each handed this view model,
 * and refreshProducts launches a fifth. The state carries handleScreenEvent as its event handler,
 * so the buy button comes back here, looks up the selected plan's store details in resultsCache
 * and starts the purchase or shows the error dialog. The billing controller is released when the
 * view model is cleared.
 */
package com.torvitor.android.ui.screen.subscription

import app.analytics.AnalyticsTracker2
import app.analytics.DataStorageReader
import app.analytics.PurchasesRepository
import app.analytics.RemoteConfigSetup
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingController
import app.ui.color.ColorStateVariant
import app.data.ProductType2
import app.data.SubscriptionProduct
import helpers.RequestHelper
import app.ui.color.ScreenState
import app.ui.color.ConfigService
import app.ui.PurchaseStatus
import app.config.PlanVariant
import app.subscription.ActivityEvent
import app.subscription.MoveAction
import app.subscription.purchase
import app.subscription.showErrorDialog
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableSharedFlow
import app.imagecache.FileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.NetworkObserver
import app.subscription.CollectInitialPurchaseJob
import app.subscription.CollectPurchasesJob
import app.subscription.CollectSubscriptionFlowJob
import app.subscription.ObserveSubscriptionStateJob
import app.subscription.PlansLoadCoroutine
import app.subscription.SubscriptionProductState as ProductState
import app.subscription.SubscriptionState

class SubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    languageRepository: DataStorageReader,
    val billingController: BillingController,
    val userCacheController: FileRepository,
    val cleverTapController: AnalyticsTracker2,
    val purchasesRepository: PurchasesRepository,
    val remoteConfigRepository: RemoteConfigSetup,
    connectivityController: NetworkObserver,
) : ViewModel() {

    /**
     * Collection starts as soon as the view model exists, not when the screen subscribes; the
     * value stays null until the first update arrives.
     */
    val connectivityState = connectivityController.updates.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Null when the argument is absent from the saved state.
     */
    val isModal: Boolean? = savedStateHandle["isModal"]
    val exclusiveText1 = MutableStateFlow<ScreenState>(ColorStateVariant.primary)
    val exclusiveText1Holder = exclusiveText1.asStateFlow()

    /**
     * The handler is passed as a bound reference, so every copy of the state keeps the same
     * callback into this view model.
     */
    private val mutableUiState = MutableStateFlow(SubscriptionState(languageTag = languageRepository.readStoredValue(), eventHandler = ::handleScreenEvent))
    val uiState = mutableUiState.asStateFlow()

    val languageTag = languageRepository.readStoredValue()
    /**
     * Maps each plan to its store details; handleScreenEvent reads it, and a selected plan missing
     * from it ends in the error dialog.
     */
    val resultsCache = LinkedHashMap<SubscriptionProduct, ProductDetails>()

    /** One-time events for the screen: billing answers, messages, the error dialog, leaving the paywall. */
    val events = MutableSharedFlow<ConfigService>()

    /** Where the last bought purchase stands; null until the store reports one. */
    val purchaseStatus = MutableStateFlow<PurchaseStatus?>(null)

    /** How the plans are listed: multi-device plans in a list of their own unless combined. */
    var variant = PlanVariant.SEPARATE

    /**
     * Every property above is initialized before these jobs start, since Kotlin runs initializers
     * in declaration order.
     */
    init {
        viewModelScope.launch(block = CollectPurchasesJob(this@SubscriptionViewModel, null))

        viewModelScope.launch(block = CollectInitialPurchaseJob(this@SubscriptionViewModel, null))

        viewModelScope.launch(block = CollectSubscriptionFlowJob(this@SubscriptionViewModel, null))

        viewModelScope.launch(block = PlansLoadCoroutine(this@SubscriptionViewModel, null))
    }

    override fun onCleared() {
        billingController.release()
    }

    /**
     * Any failure of the query gives null instead of an exception.
     */
    suspend fun loadProductDetails(productIds: List<SubscriptionProduct>) = runCatching { billingController.queryProducts(productIds) }.getOrNull()

    // Keeps the monthly products and those accepted by the helper check
    suspend fun filterMonthlyProducts() = runCatching {
        // A failed fetch gives null, which is different from an empty list when nothing matches.
        purchasesRepository.fetchPurchases().filter {
            RequestHelper.matchesFilter(it.type) || it.type == ProductType2.Monthly || it.type == ProductType2.MonthlyMulti
        }
    }.getOrNull()

    fun refreshProducts() {
        // Each call launches a new job, so repeated calls run side by side.
        viewModelScope.launch(block = ObserveSubscriptionStateJob(this@SubscriptionViewModel, null))
    }

    /**
     * Every default reads the current state, so omitted arguments keep their value:
     * updateState(selectedProduct = p) changes only the selection. isRefreshing is written to
     * showReviews and isLoaded to isTrialExperimentAvailable.
     */
    @JvmOverloads
    fun updateState(
        isRefreshing: Boolean = mutableUiState.value.showReviews,
        selectedProduct: SubscriptionProduct? = mutableUiState.value.selectedProduct,
        productStatesHorizontal: List<ProductState> = mutableUiState.value.productStatesHorizontal,
        productStatesVertical: List<ProductState> = mutableUiState.value.productStatesVertical,
        isLoaded: Boolean = mutableUiState.value.isTrialExperimentAvailable,
    ) {
        // update retries the copy if another writer changed the state in between, so no concurrent
        // write is lost inside this step.
        mutableUiState.update { state ->
            state.copy(
                showReviews = isRefreshing,
                selectedProduct = selectedProduct,
                productStatesHorizontal = productStatesHorizontal,
                productStatesVertical = productStatesVertical,
                isTrialExperimentAvailable = isLoaded,
            )
        }
    }

    /**
     * The buy button: opens the store's purchase of the selected plan from the given Activity. A
     * plan the store has no details for, or a flow that can't start, shows the error dialog.
     */
    private fun handleScreenEvent(event: MoveAction) {
        // Other MoveAction kinds are ignored.
        if (event !is ActivityEvent) return
        viewModelScope.launch {
            // Null both when no plan is selected and when the selected plan has no cached details.
            val details = uiState.value.selectedProduct?.let { resultsCache[it] }
            if (details == null) showErrorDialog()
            else runCatching { purchase(event.activity, details) }.onFailure { showErrorDialog() }
        }
    }
}
