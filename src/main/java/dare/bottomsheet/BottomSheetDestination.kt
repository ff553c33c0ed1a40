package dare.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/**
 * NavDestination specific to [BottomSheetNavigator]
 */
class BottomSheetDestination(
    navigator: BottomSheetNavigator,
    val content: @Composable ColumnScope.(backStackEntry: NavBackStackEntry) -> Unit,
) : NavDestination(navigator), FloatingWindow
