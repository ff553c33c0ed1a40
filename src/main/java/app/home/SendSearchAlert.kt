package app.home

import app.main.NavOptions
import app.main.Route
import app.navigation.productListArgs
import app.screens.MainScreens
import app.shared.event
import com.torvitor.android.ui.screen.home.HomeViewModel

/**
 * Opens the product list for a search result, with the last flag false.
 */
private suspend fun HomeViewModel.sendSearchAlert(id: Int?, name: String) {
    event.emit(Route.OpenWithArgs(MainScreens.PRODUCT_LIST, productListArgs(id, name, false), NavOptions(1)))
}
