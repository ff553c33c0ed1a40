/*
 * Passes the activity and product details to the view model's billingController to start a
 * purchase of that product.
 */
package app.subscription

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel

suspend fun SubscriptionViewModel.purchase(
    activity: Activity,
    productDetail: ProductDetails
) {

    billingController.purchase(activity, productDetail)
}
