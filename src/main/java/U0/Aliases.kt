/*
 * Names FontWeight.Normal as y_2.N and builds a FontStyle from its raw int.
 */
package U0

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

// Invented names of the decompiled code for Compose's font types.

/** FontWeight's constants under the decompiled code's invented names. */
object y_2 {
    /**
     * Read once, when y_2 is first used.
     */
    val N: FontWeight = FontWeight.Normal
}

/** FontStyle(value): 0 normal, 1 italic */
fun u_2(value: Int): FontStyle = FontStyle(value)
