/*
 * Asks the progress repository whether the daily limit still holds for the current moment and
 * turns the outcome into exactly one event: a navigation on success, a profile redirect on I/O
 * failure, or an error state otherwise.
 */
package app.home

import app.main.SideRoute
import app.ui.color.ErrorState
import app.ui.color.NavOptions
import app.ui.color.NavigateWithArgument as NavigateEvent
import app.ui.color.Navigate as RouteEvent
import com.torvitor.android.ui.screen.home.HomeViewModel
import errors.toErrorMessage
import java.util.Calendar
import viewmodel.eventSender
import java.io.IOException as ConnectivityException

internal suspend fun HomeViewModel.checkDailyLimitTask() {
    // Failures from the timestamp and from the repository call both reach onFailure instead of
    // propagating.
    runCatching {
        // Current time in seconds since the epoch
        val today = Calendar.getInstance(locale)
            .timeInMillis / 1000L
        userProgressRepository.checkDailyLimit(unixTimestamp = today)
    }.fold(
        onSuccess = { underLimit ->
            if (underLimit) {
                eventSender.emit(
                    NavigateEvent(SideRoute.WEEKLY_PROGRESS, "false", NavOptions(1)),
                )
            } else {
                eventSender.emit(
                    NavigateEvent(SideRoute.RATE_DAY_SCORE, "0", NavOptions(1)),
                )
            }
        },
        onFailure = {
            if (it is ConnectivityException) {
                eventSender.emit(RouteEvent(SideRoute.PROFILE, NavOptions(0)))
            } else {
                eventSender.emit(ErrorState(it.toErrorMessage()))
            }
        },
    )
}
