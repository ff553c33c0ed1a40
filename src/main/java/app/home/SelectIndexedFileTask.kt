package app.home

import app.main.MainRoute
import app.ui.color.NavOptions
import app.ui.color.NavigateEvent
import com.torvitor.android.ui.screen.home.HomeViewModel
import com.google.android.gms.internal.play_billing.B_2
import auth.AuthUtils
import viewmodel.eventSender
import viewmodel.showUnavailable

internal suspend fun HomeViewModel.selectIndexedFileTask(index: Int) {
    // The cast throws if the state is not a HomeState, and an index outside files throws too.
    val state = uiState.value as HomeState
    val file = state.files[index]
    val isAvailable = B_2.S(file)

    // Unavailable files never navigate; the prompt shown depends on whether the user is logged in.
    if (!isAvailable) {
        showUnavailable(AuthUtils.isLoggedIn(tokensHolder))
    } else {
        eventSender.emit(
            NavigateEvent(
                MainRoute.DAILY_INSPIRATIONS,
                args = file.id.toString(),
                navOptions = NavOptions(1),
            ),
        )
    }
}
