package dare.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavBackStackEntry
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetFlowCollector(
    private val flow: Flow<List<NavBackStackEntry>>,
    private val navigator: BottomSheetNavigator
) {
    /**
     * Back stack updates are handled one at a time, because each waits for hide() before the next
     * is collected.
     */
    suspend operator fun invoke(collector: FlowCollector<NavBackStackEntry?>) {
        flow.collect { backStackEntries ->
            // Hide the sheet before handing the new top entry downstream
            try {
                navigator.sheetState.hide()
            } catch (_: CancellationException) {
                // A drag or a new show interrupts the hide; the collection goes on.
            }
            // An empty back stack emits null.
            collector.emit(backStackEntries.lastOrNull())
        }
    }
}
