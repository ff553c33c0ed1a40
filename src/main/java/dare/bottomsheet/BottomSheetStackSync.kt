package dare.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

/**
 * Sheet visibility callback. With [action] 0 every transition in progress is completed once the
 * sheet is shown; otherwise the dismissed entry completes its transition, or is popped when it
 * has none in progress.
 */
class BottomSheetStackSync(
    private val navigator: BottomSheetNavigator,
    private val entriesState: MutableState<Set<NavBackStackEntry>>,
    private val action: Int
) : (NavBackStackEntry) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry) {
        when (action) {
            // 0 is the shown case: every entry still in the set is marked complete at once.
            0 -> {
                val currentEntries = entriesState.value
                val backstack = navigator.navigatorState

                for (entry in currentEntries) {
                    backstack.markTransitionComplete(entry)
                }
            }
            else -> {
                // An entry with a transition in progress only completes it, so the stack keeps it.
                val contains = backStackEntry in entriesState.value
                if (contains) {
                    navigator.navigatorState.markTransitionComplete(backStackEntry)
                } else {
                    // false: the popped entry's saved state is not kept.
                    navigator.navigatorState.pop(backStackEntry, false)
                }
            }
        }
    }
}
