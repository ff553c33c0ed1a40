/*
 * Emits one navigation event to the search side route, with no argument.
 */
package app.home

import app.main.SideRoute
import app.ui.color.NavOptions
import app.ui.color.Navigate as RouteEvent
import com.torvitor.android.ui.screen.home.HomeViewModel
import viewmodel.eventSender

internal suspend fun HomeViewModel.emitEventTask() {
    eventSender.emit(RouteEvent(SideRoute.SEARCH, NavOptions(0)))
}
