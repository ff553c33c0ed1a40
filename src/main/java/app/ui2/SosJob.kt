/*
 * Wraps SosViewModel.loadCategoryAction as a suspend function value that a coroutine can run.
 */
package app.ui2

import com.torvitor.android.ui.screen.sos.SosViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the SOS category into the view model's state (run when the screen starts). */
class SosJob(private val viewModel: SosViewModel) : suspend (CoroutineScope) -> Unit {

    /** The shape the lifecycle handler calls it with; the continuation is not used. */
    constructor(viewModel: SosViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs in the coroutine that invokes this job; no new coroutine is started in
        // scope.
        viewModel.loadCategoryAction()
    }
}
