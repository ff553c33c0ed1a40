/*
 * Looks up the file at the given position in the current home state, then either navigates to
 * daily inspirations with its id or shows the unavailable message.
 */
package app.home

import app.main.MainRoute
import app.ui.color.NavOptions
import app.ui.color.NavigateWithArgument as NavigateEvent
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.home.HomeViewModel
import com.google.android.gms.internal.play_billing.B_2
import app.auth.isLoggedIn
import viewmodel.eventSender
import viewmodel.showUnavailable

internal suspend fun HomeViewModel.selectIndexedFileTask(index: Int) {
    // Nothing here is caught: a non-HomeState value or non-DareFile entry throws
    // ClassCastException, and an out-of-range index throws.
    val state = uiState.value as HomeState
    val file = state.vallaRel[index] as DareFile
    val isAvailable = B_2.S(file)

    if (!isAvailable) {
        // The login state is passed along so the message can differ for signed-in users.
        showUnavailable(isLoggedIn(tokensHolder))
    } else {
        eventSender.emit(
            NavigateEvent(
                MainRoute.DAILY_INSPIRATIONS,
                file.id.toString(),
                NavOptions(1),
            ),
        )
    }
}
