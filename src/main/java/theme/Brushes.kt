/*
 * Builds the category card's gradient from the theme colours in effect where it is called.
 */
package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush

/** The brushes of app/ui/CategoryComposables.kt. */
object Brushes {
    /** A category card's background: the theme's surface shading into a light tint of its primary. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun categoryBrush(composer: Composer): Brush {
        // The colours are read through composer.consume from S.F_2.a.
        val colors = composer.consume(S.F_2.a)
        return Brush.horizontalGradient(listOf(colors.surface, colors.primary.copy(alpha = 0.15f)))
    }
}
