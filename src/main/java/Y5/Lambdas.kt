package Y5

import androidx.compose.runtime.Composer
import V.e_2
import androidx.compose.ui.Modifier
import app.util5.AuthUtils

/** Restarts AuthUtils.showLeadingIcon (kind 1) with the same arguments (an R8-merged lambda under its invented name). */
fun k0_2(modifier: Modifier, changed: Int, defaults: Int, kind: Int): (Composer, Int) -> Unit =
    { composer, _ -> AuthUtils.showLeadingIcon(e_2.b0(changed or 1), defaults, composer, modifier) }
