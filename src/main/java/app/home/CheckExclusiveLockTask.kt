/*
 * Sends a logged-in user whose language is the default to the exclusive screen when their cached
 * purchase status includes an Exclusive subscription product.
 */
package app.home

import app.main.MainRoute
import app.ui.color.NavOptions
import app.ui.color.Navigate as RouteEvent
import com.torvitor.android.ui.screen.home.HomeViewModel
import app.data.ProductType2 as ProductType
import config.AppConstants
import viewmodel.eventSender
import app.auth.isLoggedIn
import purchase.fetchPurchaseStatus

internal suspend fun HomeViewModel.checkExclusiveLockTask() {
    if (!isLoggedIn(tokensHolder)) return

    if (language != AppConstants.DEFAULT_LANGUAGE) return

    // A null status or null product list returns silently, and an empty list gives false, so in
    // both cases no event is sent.
    val hasExclusive = fetchPurchaseStatus(userCacheController)
        ?.subscriptionProducts
        ?.any { it.type == ProductType.Exclusive }
        ?: return

    if (hasExclusive) {
        eventSender.emit(RouteEvent(MainRoute.EXCLUSIVE, NavOptions(0)))
    }
}
