/*
 * Wraps the relax view model's category load as a suspending function of a coroutine scope, so a
 * coroutine launcher can run it directly.
 */
package app.relax

import com.torvitor.android.ui.screen.relax.RelaxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the relax category into the view model's state (run when the screen starts). */
class RelaxLoadJob(private val viewModel: RelaxViewModel) : suspend (CoroutineScope) -> Unit {

    /** The shape the lifecycle handler calls it with; the continuation is not used. */
    constructor(viewModel: RelaxViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCategory()
    }
}
