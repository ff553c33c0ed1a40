package app.home

import app.common.isCategoryAvailable
import app.data.CategoryType
import app.main.NavOptions
import app.main.Route
import app.navigation.productListArgs
import app.screens.MainScreens
import app.screens.SideScreens
import app.shared.event
import app.shared.showPopupError
import app.strings.forbidden
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.ui.screen.home.HomeViewModel

private suspend fun HomeViewModel.handleCategoryClick(category: Category) {
    // The route depends on the enum's declaration order, so reordering the type enum changes the
    // navigation.
    val route = when (category.type.ordinal) {
        1 -> Route.Open(SideScreens.SOS, NavOptions(0))
        2 -> Route.Open(SideScreens.RELAX, NavOptions(0))
        3 -> Route.Open(MainScreens.SPECIAL_OFFER, NavOptions(0))
        else -> Route.OpenWithArgs(MainScreens.PRODUCT_LIST, productListArgs(category.id, category.name, true), NavOptions(1))
    }
    // Unavailable categories other than SOS only show an error popup.
    if (!category.isCategoryAvailable() && category.type != CategoryType.Sos) {
        showPopupError(language.forbidden())
        return
    }
    // The tap is tracked only when navigation goes ahead.
    analytics.track("Screen_Home", hashMapOf("button_name" to category.name))
    event.emit(route)
}
