package n7

import androidx.compose.runtime.Composer
import V.e_2
import app.util5.AuthUtils

/** Restarts AuthUtils.showActionButton (kind 0) with the same arguments (an R8-merged lambda under its invented name). */
fun a_2(onRetry: () -> Unit, changed: Int, kind: Int): (Composer, Int) -> Unit =
    { composer, _ -> AuthUtils.showActionButton(onRetry, composer, e_2.b0(changed or 1)) }
