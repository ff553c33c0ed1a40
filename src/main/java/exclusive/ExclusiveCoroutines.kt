package exclusive

import app.billing.SubscriptionConfig
import app.subscription.SubscriptionProductState
import app.subscription.completePurchase
import app.ui.color.ColorStateVariant
import com.android.billingclient.api.BillingClient
import com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Loads the exclusive offer: the backend's first Exclusive product joined with the store's details
 * of it. State is secondary while loading and primary after, whether or not an offer was found.
 */
class LoadExclusiveCoroutine(private val viewModel: ExclusiveViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.value = ColorStateVariant.secondary
        val product = viewModel.findExclusiveProduct()
        val details = product?.let { viewModel.purchaseProduct(it) }
        if (product != null && details != null) {
            viewModel.exclusiveProduct = details
            val state = SubscriptionProductState(
                product,
                details.name,
                details.description,
                SubscriptionConfig.calculateDiscountedPrice(details),
                SubscriptionConfig.calculateOriginalPrice(details),
                SubscriptionConfig.calculateSavings(details),
            )
            viewModel.mutableEventState.update { it.copy(subscription = state) }
        }
        viewModel.mutableState.value = ColorStateVariant.primary
    }
}

/**
 * Handles each bought purchase: verified by the backend, the state becomes tertiary (done);
 * refused, primary again.
 */
class ObserveEventsCoroutine(private val viewModel: ExclusiveViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.billingController.initialPurchase.collect { update ->
            val purchase = update?.purchase ?: return@collect
            viewModel.mutableState.value = ColorStateVariant.secondary
            runCatching {
                completePurchase(purchase, viewModel.billingController, viewModel.purchasesRepository, viewModel.userCacheController, viewModel.cleverTapController)
            }.onSuccess {
                viewModel.mutableState.value = ColorStateVariant.tertiary
            }.onFailure {
                viewModel.mutableState.value = ColorStateVariant.primary
            }
        }
    }
}

/** A billing flow that ended without a purchase (cancelled or failed) ends the screen's progress. */
class ObserveProductsCoroutine(private val viewModel: ExclusiveViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.billingController.purchases.collect {
            if (it.responseCode != BillingClient.BillingResponseCode.OK) viewModel.mutableState.value = ColorStateVariant.primary
        }
    }
}

/** Loads the offer again (the screen's retry). */
class RefreshDataCoroutine(private val viewModel: ExclusiveViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadExclusiveCoroutine(viewModel, null).invoke(scope)
}
