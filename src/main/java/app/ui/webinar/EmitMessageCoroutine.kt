/*
 * Emits a screen message for the search side route, with navigation options 0, on the view model's
 * UI event flow.
 */
package app.ui.webinar

import app.main.SideRoute
import app.ui.color.NavigationOptions
import app.ui.color.ScreenMessage
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel

suspend fun WebinarListViewModel.emitMessage() {
    uiEvents.emit(ScreenMessage(SideRoute.SEARCH, NavigationOptions(0)))
}
