package app.ui.trackprogress

import androidx.lifecycle.viewModelScope
import app.ui.color.ErrorEvent
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel
import kotlinx.coroutines.launch
import w2.Lifecycle

fun RateDayTextViewModel.rateDayUpdate() {
    viewModelScope.launch {
        runCatching {
            // No date is sent here, unlike rateDaySave, which stamps the current time.
            progressRepository.update(
                UserProgress(
                    id = id,
                    anxiety = anxiety,
                    userId = userId,
                    description = state.value.description,
                )
            )
        }.onSuccess { refresh() }
            .onFailure { Lifecycle.events(this@rateDayUpdate).emit(ErrorEvent(it.toErrorState())) }
    }
}
