package C6

import androidx.compose.runtime.Composer
import V.e_2
import androidx.navigation.NavController
import app.util5.AuthUtils

// R8-merged lambdas of app/util5/AuthUtils.kt under the decompiled code's invented names.

/** Back (kind 11): leaves the screen. */
fun a_2(navController: NavController, kind: Int): () -> Unit = { navController.popBackStack() }

/** Restarts AuthUtils.showNavigationButton (kind 2) with the same arguments. */
fun b_2(navController: NavController, changed: Int, kind: Int): (Composer, Int) -> Unit =
    { composer, _ -> AuthUtils.showNavigationButton(navController, composer, e_2.b0(changed or 1)) }
