/*
 * Gives the screens' jobs and view-model calls the names ScreenActionHandler uses, each handing
 * straight on to an existing member. The launch overloads start a coroutine on the receiver scope
 * with the default context and run the block there. Blocks that take a scope are given the new
 * coroutine's own scope. The rest rename a state update, two file getters and back navigation.
 */
package app.signup.calls

import androidx.lifecycle.ViewModel
import app.challenges.UpdateProductProgress
import app.filelist.OpenFileAction
import app.filelist.SelectFileAction
import app.ui.sideeffect.navigateBack
import app.weeklyprogress.DareFileEvent
import app.weeklyprogress.DareFileEventSender
import app.weeklyprogress.ProductCategoryEventSender
import app.weeklyprogress.WeeklyEventEmitter
import app.weeklyprogress.WeeklyRangeUpdater
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The names app.signup.ScreenActionHandler calls the screens' jobs and view models by, handing on
// to what the tree has under other names.

/** Launches one of the screens' jobs, which take the coroutine's scope or nothing. */
fun CoroutineScope.launch(block: WeeklyEventEmitter): Job = launch { block(this) }
/**
 * Each block type needs its own overload because the call resolves on the block's declared type;
 * the inner launch is kotlinx's, with the lambda as its body.
 */
fun CoroutineScope.launch(block: WeeklyRangeUpdater): Job = launch { block(this) }
fun CoroutineScope.launch(block: DareFileEventSender): Job = launch { block(this) }
fun CoroutineScope.launch(block: ProductCategoryEventSender): Job = launch { block(this) }
/**
 * These blocks take no arguments, so they never see the new coroutine's scope.
 */
fun CoroutineScope.launch(block: UpdateProductProgress): Job = launch { block() }
fun CoroutineScope.launch(block: OpenFileAction): Job = launch { block() }
fun CoroutineScope.launch(block: SelectFileAction): Job = launch { block() }

/** The weekly screen's file. */
val DareFileEvent.file get() = dareFile

/**
 * The weekly screen's state by the reference's names: the time picker shows while the list is
 * visible; the reminder is checked while there is no error to clear.
 */
fun WeeklyProgressViewModel.updateState(
    hasError: Boolean = uiState.value.reminderChecked,
    isListVisible: Boolean,
) = updateState(showTimePicker = isListVisible, reminderChecked = hasError)

/** The file the detail screen shows. */
fun DareDetailViewModel.currentFile() = getCurrentFile()

/** The file the flow file screen shows. */
fun JalreVikViewModel.currentFile() = getFile()

/** Where a screen's view model sends its back navigation. */
class ScreenNavigator(private val viewModel: ViewModel) {
    fun navigateBack() = viewModel.navigateBack()
}

/**
 * Every read builds a new ScreenNavigator holding only this view model, so no navigator is kept
 * between reads.
 */
val ViewModel.navigator get() = ScreenNavigator(this)
