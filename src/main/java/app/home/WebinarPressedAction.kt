/*
 * Handles a webinar press: records an analytics event, reads the current webinar from UI state,
 * and emits a navigation event to the webinar list carrying its link, title and date.
 */
package app.home

import app.main.SideRoute
import app.ui.color.NavOptions as NavOptionsAction
import app.ui.color.NavigateWithArgument as NavigationEvent
import app.util.webinarArgs
import viewmodel.eventSender
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class WebinarPressedAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cleverTapController.trackEvent("home_webinar_pressed")
        val job = viewModel.eventSender

        val webinar = viewModel.uiState.value.webinar
        val link = webinar?.link ?: ""
        val title = webinar?.title ?: ""
        // With no webinar, link and title become empty strings and the date becomes the current
        // epoch milliseconds, so the navigation event is still sent.
        val date = webinar?.date ?: System.currentTimeMillis()

        job.emit(NavigationEvent(
            SideRoute.WEBINAR_LIST,
            webinarArgs(
                link,
                title,
                date
            ),
            NavOptionsAction(1)
        ))
    }
}
