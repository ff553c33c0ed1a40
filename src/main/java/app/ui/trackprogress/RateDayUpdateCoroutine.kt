/*
 * Overwrites the progress entry with this view model's id using the current anxiety, generalFeel
 * and description, and sends no date. Success calls sendRateRequest, and failure emits an error
 * event.
 */
package app.ui.trackprogress

import androidx.lifecycle.viewModelScope
import app.errors.toMessage
import app.ui.color.ErrorDialog as ErrorEvent
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel
import kotlinx.coroutines.launch
import w2.c0_2

fun RateDayTextViewModel.rateDayUpdate() {
    viewModelScope.launch {
        // A failing update is caught here and becomes an error event rather than escaping the
        // coroutine.
        runCatching {
            progressRepository.update(
                UserProgress(
                    id = id,
                    anxiety = anxiety,
                    generalFeel = generalFeel,
                    description = state.value.description,
                )
            )
        }.onSuccess { sendRateRequest() }
            .onFailure { c0_2.k(this@rateDayUpdate).emit(ErrorEvent(it.toMessage())) }
    }
}
