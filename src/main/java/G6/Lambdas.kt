package G6

import androidx.compose.runtime.Composer
import V.e_2
import androidx.compose.ui.Modifier
import app.util5.AuthUtils

/** Restarts AuthUtils.showEmptyState (kind 2) with the same arguments (an R8-merged lambda under its invented name). */
fun j_2(changed: Int, kind: Int, modifier: Modifier, onDismiss: () -> Unit): (Composer, Int) -> Unit =
    { composer, _ -> AuthUtils.showEmptyState(e_2.b0(changed or 1), composer, modifier, onDismiss) }
