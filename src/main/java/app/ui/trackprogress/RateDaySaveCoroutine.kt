package app.ui.trackprogress

import androidx.lifecycle.viewModelScope
import app.ui.color.ErrorEvent
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel
import kotlinx.coroutines.launch
import w2.Lifecycle
import java.util.Calendar

fun RateDayTextViewModel.rateDaySave() {
    viewModelScope.launch {
        runCatching {
            // The request sends no id, unlike rateDayUpdate, which passes the existing id.
            progressRepository.api.save(
                UserProgress(
                    anxiety = anxiety,
                    userId = userId,
                    description = state.value.description,
                    date = (Calendar.getInstance(locale).timeInMillis / 1_000),
                )
            )
        }.onSuccess { refresh() }
            .onFailure { Lifecycle.events(this@rateDaySave).emit(ErrorEvent(it.toErrorState())) }
    }
}
