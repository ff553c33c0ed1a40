/*
 * Turns visibility changes of a modal bottom sheet into callbacks for one back stack entry. The
 * flow of isVisible skips repeated values and the starting value, then calls the show or dismiss
 * callback. invoke runs until its coroutine is cancelled.
 */
package dare.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetCollectLambda(
    private val sheetState: ModalBottomSheetState,
    private val entry: NavBackStackEntry,
    private val onSheetShown: State<(NavBackStackEntry) -> Unit>,
    private val onSheetDismissed: State<(NavBackStackEntry) -> Unit>
) {
    suspend operator fun invoke() {
        snapshotFlow { sheetState.isVisible }
            .distinctUntilChanged()
            // The first value is the current visibility; only later changes matter
            .drop(1)
            .collect { visible ->
                if (visible) {
                    // The callback is read through State at each change, so one replaced after
                    // invoke started is still called.
                    onSheetShown.value(entry)
                } else {
                    onSheetDismissed.value(entry)
                }
            }
    }
}
