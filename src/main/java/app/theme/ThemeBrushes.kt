@file:OptIn(InternalComposeApi::class)

package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Brush

/** The theme's brushes (declared nowhere; written from StreakCalendar, their caller). */
object ThemeBrushes {

    /** A card's fill: the theme's surface fading into its background, top to bottom. */
    fun cardBrush(composer: Composer): Brush {
        val colors = composer.consume(S.F_2.a)
        return Brush.verticalGradient(listOf(colors.surface, colors.background))
    }
}
