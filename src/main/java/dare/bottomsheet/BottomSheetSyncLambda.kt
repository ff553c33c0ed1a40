package dare.bottomsheet

import androidx.compose.runtime.ProduceStateScope
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Publishes the top back stack entry of the navigator into [ProduceStateScope]; before the
 * navigator is attached an empty back stack is used.
 */
class BottomSheetSyncLambda(private val navigator: BottomSheetNavigator) {

    suspend operator fun invoke(collector: ProduceStateScope<NavBackStackEntry?>) {
        // The choice is made once per call, so a call made before onAttach keeps the empty list
        // and publishes null.
        val flow: Flow<List<NavBackStackEntry>> = if (navigator.visibleState.value) {
            navigator.navigatorState.backStack
        } else {
            MutableStateFlow(emptyList())
        }
        // Every back stack change hides the sheet before its top entry is published.
        kotlinx.coroutines.flow.flow<NavBackStackEntry?> {
            BottomSheetFlowCollector(flow, navigator).invoke(this)
        }.collect {
            collector.value = it
        }
    }
}
