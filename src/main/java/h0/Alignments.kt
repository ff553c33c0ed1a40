/*
 * Kotlin names for Compose's alignments, the empty modifier and modifier materialisation, each
 * returning the library's own object; center and centerAlign are the same Alignment.Center.
 */
package h0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Alignments and modifier steps under the invented names of app.category.DareCardContent.

/** Alignment's values */
object Alignments {
    val topStart: Alignment = Alignment.TopStart
    val topEnd: Alignment = Alignment.TopEnd
    val center: Alignment = Alignment.Center
    val centerAlign: Alignment = Alignment.Center
    val bottomCenter: Alignment = Alignment.BottomCenter
    val start: Alignment.Horizontal = Alignment.Start
    val top: Alignment.Vertical = Alignment.Top
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    val bottom: Alignment.Vertical = Alignment.Bottom
}

/** The modifier with its composed parts made (h0.a_2.d) */
object ComposedModifierKt {
    /**
     * Resolves composed modifiers through a_2.d with this composer, so it must be called during
     * composition.
     */
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier = a_2.d(composer, modifier)
}

/** The empty Modifier */
object EmptyModifier {
    val instance: Modifier = Modifier
}
