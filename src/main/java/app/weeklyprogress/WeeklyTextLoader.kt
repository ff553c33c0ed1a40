/*
 * Fetches the daily quote in the stored language and puts it into the view model state; any
 * exception propagates and leaves the state untouched.
 */
package app.weeklyprogress

import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import kotlinx.coroutines.CoroutineScope

class WeeklyTextLoader(private val viewModel: WeeklyProgressViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val quote = viewModel.dailyQuoteRepository.getDailyQuote(viewModel.languageRepository.readStoredValue())
        viewModel.updateState(
            quote = quote
        )
    }
}
