/*
 * Emits product list navigation for the given nullable id and name, passing false where category
 * clicks pass true.
 */
package app.home

import app.ui.color.NavOptions
import app.ui.color.NavigateWithArgument
import app.navigation.productListArgs
import app.main.MainRoute
import viewmodel.eventSender
import com.torvitor.android.ui.screen.home.HomeViewModel

internal suspend fun HomeViewModel.sendSearchAlert(id: Int?, name: String?) {
    eventSender.emit(NavigateWithArgument(MainRoute.PRODUCT_LIST, productListArgs(id, name, false), NavOptions(1)))
}
