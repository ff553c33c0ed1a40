package app.subscription

import app.billing.SubscriptionConfig
import app.config.PlanVariant
import app.data.ProductType2
import app.navigation.NoInternetScreen
import app.ui.color.ColorStateVariant
import app.ui.NavigationEvent
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loading is always reset to Idle at the end, even when product ids or details come back null.
 */
suspend fun SubscriptionViewModel.loadPlans() {
    // Mark as loading
    exclusiveText1.value = ColorStateVariant.secondary

    // Fetch product IDs
    val productIds = filterMonthlyProducts()

    if (productIds != null) {
        // Load details for these products
        val detailsMap = loadProductDetails(productIds)

        // A null details map leaves the cache and the previous plan lists unchanged.
        if (detailsMap != null) {
            // Cache details
            resultsCache.clear()
            // The cache is cleared first so products no longer returned do not stay selectable.
            resultsCache.putAll(detailsMap)

            val allPlans = ArrayList<SubscriptionProductState>(detailsMap.size)
            for (entry in detailsMap) {
                val productId = entry.key
                val productDetail = entry.value
                val name = productDetail.name
                val description = productDetail.description
                // Prices and savings are computed per product from its billing details, not
                // stored.
                val discountedPrice = SubscriptionConfig.calculateDiscountedPrice(productDetail)
                val originalPrice = SubscriptionConfig.calculateOriginalPrice(productDetail)
                val savings = SubscriptionConfig.calculateSavings(productDetail)

                // Create SubscriptionProduct object
                val subscriptionProduct = SubscriptionProductState(
                    product = productId,
                    productName = name,
                    productDescription = description,
                    annualPrice = discountedPrice,
                    monthlyPrice = originalPrice,
                    daysForFree = savings,
                    onClick = { updateState(selectedProduct = productId) },
                )
                allPlans.add(subscriptionProduct)
            }

            // Multi plans belong to the first list only for the combined variant
            val plans = allPlans.filter {
                // With the combined variant every plan goes to the first list and the second list
                // stays empty; otherwise each plan lands in exactly one list by type.
                val type = it.product.type
                variant == PlanVariant.COMBINED ||
                    (type != ProductType2.MonthlyMulti && type != ProductType2.AnnualMulti)
            }

            // Otherwise multi plans form the second list
            val tabletPlans = allPlans.filter {
                val type = it.product.type
                variant != PlanVariant.COMBINED &&
                    (type == ProductType2.MonthlyMulti || type == ProductType2.AnnualMulti)
            }

            // The result of this check is not used
            detailsMap.values.all { SubscriptionConfig.calculateSavings(it) > 0 }

            // Preselect the first plan of the first list, else of the second
            val mobileBest =
                if (plans.isNotEmpty()) {
                    // When both lists are empty the selection becomes null.
                    plans.firstOrNull()?.product
                } else {
                    tabletPlans.firstOrNull()?.product
                }

            // Selection and both lists are set in one call so they always match.
            updateState(
                selectedProduct = mobileBest,
                productStatesHorizontal = plans,
                productStatesVertical = tabletPlans
            )
        }
    }

    // Mark as idle
    exclusiveText1.value = ColorStateVariant.primary

    // Navigate to the no-internet screen when not connected
    if (connectivityState.value == false) {
        // The connectivity check runs after loading finishes, so the screen is left Idle before
        // navigating.
        events.emit(NavigationEvent(NoInternetScreen()))
    }
}

/** Runs [loadPlans] for the view model's scope. */
internal class PlansLoadCoroutine(private val viewModel: SubscriptionViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPlans()
}
