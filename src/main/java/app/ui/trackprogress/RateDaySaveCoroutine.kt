/*
 * Saves a new progress entry from the view model's anxiety, generalFeel and current description,
 * stamped with the current time. Success calls sendRateRequest, and failure emits an error event.
 */
package app.ui.trackprogress

import androidx.lifecycle.viewModelScope
import app.errors.toMessage
import app.ui.color.ErrorDialog as ErrorEvent
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel
import kotlinx.coroutines.launch
import w2.c0_2
import java.util.Calendar

fun RateDayTextViewModel.rateDaySave() {
    viewModelScope.launch {
        runCatching {
            // The date is epoch seconds: 1,700,000,000,123 ms divided by 1,000 gives
            // 1,700,000,000. The locale does not change that value.
            progressRepository.save(
                UserProgress(
                    anxiety = anxiety,
                    generalFeel = generalFeel,
                    description = state.value.description,
                    date = (Calendar.getInstance(locale).timeInMillis / 1_000),
                )
            )
        }.onSuccess { sendRateRequest() }
            .onFailure { c0_2.k(this@rateDaySave).emit(ErrorEvent(it.toMessage())) }
    }
}
