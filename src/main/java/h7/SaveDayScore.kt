/*
 * Emits a navigation event to the RATE_DAY_SMILE screen, passing the day id and current score
 * joined as "dayId/score", e.g. "5/7".
 */
package h7

import app.main.SideRoute as Screen
import app.ui.color.NavigateWithArgument as NavigationEvent
import app.ui.color.NavigationOptions
import com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel
import w2.c0_2.k as navigationEvents

suspend fun saveDayScore(viewModel: RateDayScoreViewModel) {
    navigationEvents(viewModel).emit(NavigationEvent(Screen.RATE_DAY_SMILE, "${viewModel.dayId}/${viewModel.state.value.score}", NavigationOptions(1)))
}
