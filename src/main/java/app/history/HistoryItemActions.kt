/*
 * Wraps two HistoryViewModel jobs as suspending functions of a CoroutineScope, so a launcher can
 * start either the same way. Each captures its argument when built, and its invoke forwards to one
 * view model call and suspends until that call returns.
 */
package app.history

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

// The download list's row callbacks as app.signup.ScreenActionHandler kinds 14-18 launch them. The
// reference names them the other way round from the jobs they run: the one given the whole row
// plays it (moveHistoryItemCoroutine takes the row), the one given the row's file opens it
// (assignFileCategoryCoroutine takes a file).

/** A row's play: the row's file plays, or stops while it plays. */
class AssignFileCategoryCoroutine(private val item: HistoryItemState, private val viewModel: HistoryViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The whole captured row goes to the view model, not just its file.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.moveHistoryItemCoroutine(item)
}

/** A row's open: the file's details. */
class MoveHistoryItemCoroutine(private val file: DareFile, private val viewModel: HistoryViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the row's file is captured, so this job cannot see the row's play or download state.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.assignFileCategoryCoroutine(file)
}
