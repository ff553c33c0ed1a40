/*
 * Turns a clicked category into a navigation event: ordinals 1 to 3 map to side routes, and
 * anything else opens the product list for that category. Unavailable categories that are not Sos
 * show a forbidden popup instead; otherwise the click is tracked before the route is emitted.
 */
package app.home

import util.isCategoryAvailable
import app.data.CategoryType
import app.ui.color.NavOptions
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import app.navigation.productListArgs
import app.main.MainRoute
import app.main.SideRoute
import viewmodel.eventSender
import app.shared.showPopupError
import app.strings.forbidden
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.ui.screen.home.HomeViewModel

internal suspend fun HomeViewModel.handleCategoryClick(category: Category) {
    // Branches on the enum ordinal, so reordering the CategoryType constants changes which route
    // each type gets.
    val route = when (category.type.ordinal) {
        1 -> Navigate(SideRoute.SOS, NavOptions(0))
        2 -> Navigate(SideRoute.RELAX, NavOptions(0))
        3 -> Navigate(SideRoute.SPECIAL_OFFER, NavOptions(0))
        else -> NavigateWithArgument(MainRoute.PRODUCT_LIST, productListArgs(category.id, category.name, true), NavOptions(1))
    }
    // Unavailable categories other than SOS only show an error popup.
    if (!isCategoryAvailable(category) && category.type != CategoryType.Sos) {
        showPopupError(language.forbidden())
        return
    }
    cleverTapController.trackEvent("Screen_Home", hashMapOf<String, Any>("button_name" to category.name))
    eventSender.emit(route)
}
