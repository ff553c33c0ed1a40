/*
 * Fetches the progress entry for this view model's id and copies its date and description into
 * state.
 */
package app.ui.trackprogress

import androidx.lifecycle.viewModelScope
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun RateDayTextViewModel.loadProgress() {
    viewModelScope.launch {
        // A null result means nothing was found, and state is left unchanged.
        progressRepository.getProgress(id.toLong())?.also { progress ->
            state.update {
                // copy keeps every other field as it was.
                it.copy(
                    date = progress.date,
                    description = progress.description,
                )
            }
        }
    }
}
