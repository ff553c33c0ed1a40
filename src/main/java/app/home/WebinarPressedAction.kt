package app.home

import app.main.SideRoute
import app.navigation.NavOptionsAction
import app.navigation.NavigationEvent
import app.util.webinarArgs
import app.viewmodel.navigationEvents
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Records an analytics event, then sends the app to the webinar list, passing along whatever
 * webinar is in the current UI state.
 */
internal class WebinarPressedAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cleverTapController.pushEvent("home_webinar_pressed")
        val job = viewModel.navigationEvents()

        val webinar = viewModel.readOnlyUiState.value.webinar
        // With no webinar loaded, link and title fall back to empty strings and the date to the
        // current time, so navigation still happens.
        val link = webinar?.link ?: ""
        val title = webinar?.title ?: ""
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
