/*
 * Passes a modifier and a weight to A0.b_2.J and returns the modifier it gives back.
 */
package sizing

import androidx.compose.ui.Modifier

/** The weight of a child in a Column or a Row (A0.b_2.J) under its invented name. */
object ModifierSizing {
    fun sized(modifier: Modifier, weight: Float): Modifier = A0.b_2.J(modifier, weight)
}
