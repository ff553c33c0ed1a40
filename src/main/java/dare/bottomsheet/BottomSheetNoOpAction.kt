package dare.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Default destination content, it renders nothing. */
val BottomSheetNoOpAction: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { }
