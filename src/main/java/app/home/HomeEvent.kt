/*
 * Routes each home screen event to one HomeViewModel call. handle deals with loading, idle and
 * stale at once. Every other event launches one coroutine in viewModelScope, so those jobs are
 * cancelled when the view model is cleared.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.launch

/**
 * An action of the home screen. [CategoryEvent]: a category tapped; [StoryEvent]: a success story;
 * [CodeState]: the daily inspiration at that index; [TimedState]: a daily dare (file id, product
 * id). [SimpleState]: idle and stale reload the screen, loading is the masterclass, ready the
 * day's progress (daily limit), error the exclusive offer, empty search, offline the webinar.
 */
abstract class HomeEvent {

    fun handle(viewModel: HomeViewModel) {
        // The equality checks against the SimpleState singletons come first, so these events never
        // start a coroutine.
        if (this == SimpleState.loading) {
            viewModel.onMasterclassClick()
            return
        }
        if (this == SimpleState.idle || this == SimpleState.stale) {
            viewModel.refreshAll()
            return
        }
        // The event is captured before launch because inside the coroutine `this` is the
        // CoroutineScope, which the webinar branch passes on.
        val event = this
        viewModel.viewModelScope.launch {
            // An event that matches no branch still launches a coroutine, which then does nothing.
            when {
                event is CategoryEvent -> viewModel.handleCategoryClick(event.category)
                event is StoryEvent -> viewModel.emitFilePathTask(event.story)
                event is CodeState -> viewModel.selectIndexedFileTask(event.code)
                event is TimedState -> viewModel.selectFileTask(event.timestamp, event.count)
                event == SimpleState.ready -> viewModel.checkDailyLimitTask()
                event == SimpleState.error -> viewModel.checkExclusiveLockTask()
                event == SimpleState.empty -> viewModel.emitEventTask()
                // A new WebinarPressedAction is built for each event and called with the launched
                // coroutine's scope.
                event == SimpleState.offline -> WebinarPressedAction(viewModel)(this)
            }
        }
    }
}
