package h7

import W5.Screen
import X5.NavigationEvent
import X5.NavigationOptions
import com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel
import w2.navigationEvents

/**
 * Passes day id and score as one path, for example "12/7", and opens the smile rating screen.
 */
suspend fun saveDayScore(viewModel: RateDayScoreViewModel) {
    navigationEvents(viewModel).emit(NavigationEvent(Screen.RATE_DAY_SMILE, "${viewModel.dayId}/${viewModel.state.value.score}", NavigationOptions(1)))
}
