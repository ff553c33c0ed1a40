package dare.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

/**
 * Navigator whose destinations are shown in a modal bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator(
    internal val sheetState: ModalBottomSheetState
) : Navigator<BottomSheetDestination>() {

    internal val sheetContent: @Composable ColumnScope.() -> Unit = { }

    // Becomes true once the navigator is attached to its state
    internal val visibleState = mutableStateOf(false)

    // Gives the sheet's helper lambdas access to the protected navigator state
    internal val navigatorState: NavigatorState
        get() = state

    override fun createDestination(): BottomSheetDestination {
        return BottomSheetDestination(this, BottomSheetNoOpAction)
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // Entries stay in transition until markTransitionComplete is called, so the dismiss
        // callback can finish the pop.
        state.popWithTransition(popUpTo, savedState)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // navOptions and navigatorExtras are ignored; entries are pushed in order, so the last
        // ends on top.
        entries.forEach { entry ->
            state.pushWithTransition(entry)
        }
    }

     override fun onAttach(state: NavigatorState) {
        // super.onAttach runs first so that state is set before visibleState reports attachment.
        super.onAttach(state)

        visibleState.value = true
     }
}
