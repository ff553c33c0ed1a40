package B6

import androidx.compose.runtime.Composer
import V.e_2
import app.util5.AuthUtils

// R8-merged lambdas of app/util5/AuthUtils.kt under the decompiled code's invented names.

/** A click that runs [action] (kind 27: the offline screen's back, which retries). */
fun l(action: () -> Unit, kind: Int): () -> Unit = { action() }

/** Restarts AuthUtils.showActionsTray (kind 5) with the same arguments. */
fun h_2(changed: Int, kind: Int, name: String, onDismissRequest: () -> Unit, onConfirmRequest: () -> Unit): (Composer, Int) -> Unit =
    { composer, _ -> AuthUtils.showActionsTray(name, onDismissRequest, onConfirmRequest, composer, e_2.b0(changed or 1)) }
