package K8

import androidx.compose.ui.Modifier

/** Padding under the invented name of app.category.DareCardContent. */
object ModifierExtensions {
    /** padding(horizontal, top, bottom); defaults marks the values left at 0 (K8.a_2.K) */
    fun offsetPadding(modifier: Modifier, horizontal: Float, top: Float, bottom: Float, defaults: Int): Modifier =
        a_2.K(modifier, horizontal, top, bottom, defaults)
}
