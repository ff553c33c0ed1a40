/*
 * Wraps Material's Colors to give packed colour values for icons, progress indicators and their
 * tracks. It also exposes CompositionLocals for both the wrapper and the raw Colors.
 */
package material

import androidx.compose.material.Colors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import uishims.packedOf

/**
 * The theme's colours as the decompiled player pieces read them (packed), over Material's
 * [Colors]: icons in the content colour on the surface, progress in the primary colour on its
 * 24 % track (Material's own default for a progress track).
 */
class ColorScheme(val colors: Colors) {
    /**
     * Icons use onSurface, and packedOf turns that Color into the Long that Java callers take.
     */
    fun iconColor(): Long = packedOf(colors.onSurface)

    fun indicatorColor(): Long = packedOf(colors.primary)

    /**
     * copy keeps primary's red, green and blue and replaces only alpha with 0.24, so the track is
     * a faded primary.
     */
    fun trackColor(): Long = packedOf(colors.primary.copy(alpha = 0.24f))

    /** The content colour, which icons take (app.playlist.details.ContentLambda's icon). */
    val contentColor: Long get() = iconColor()
}

/** The current [ColorScheme]: the one over the theme's Material colours. */
object ColorSchemeLocal {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<ColorScheme> = compositionLocalWithComputedDefaultOf { ColorScheme(S.F_2.a.currentValue) }

    /** Material's own colours (LocalColors), which the Java pieces that take [Colors] itself consume. */
    @JvmField
    val CURRENT: ProvidableCompositionLocal<Colors> = S.F_2.a
}
