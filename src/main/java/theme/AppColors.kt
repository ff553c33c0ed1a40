/*
 * Holds the app's fixed colours as packed Long values, computed once when the object is first
 * used, plus two level colours read from the Material Colors passed in. The rating scale's colours
 * blend from green to red by level. Idle steps add transparency that differs between light and
 * dark.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * The app's own colours as app/ui/support/UiUtils.kt reads them, packed: the chip's, the
 * challenges' gradient, and the ten steps of the rating scale (green at 1 to red at 10; a step
 * not picked is its colour faded).
 */
object AppColors {
    @JvmField
    val chipBackground: Long = packed(Color(0xFFEDE7F6))

    @JvmField
    val chipContent: Long = packed(Color(0xFF5E35B1))

    @JvmField
    val gradientTopLight: Long = packed(Color(0xFFE8EAF6))

    @JvmField
    val gradientTopDark: Long = packed(Color(0xFF1A237E))

    @JvmField
    val gradientBottomLight: Long = packed(Color(0xFFFFFFFF))

    /** The scale's marks are round. */
    @JvmField
    val indicatorStyle: Int = 0

    /**
     * The active colours are identical for light and dark; only the idle ones differ, by their
     * alpha.
     */
    @JvmField val level10IdleLight: Long = idle(10, light = true)
    @JvmField val level10IdleDark: Long = idle(10, light = false)
    @JvmField val level10ActiveLight: Long = active(10)
    @JvmField val level10ActiveDark: Long = active(10)
    @JvmField val level9IdleLight: Long = idle(9, light = true)
    @JvmField val level9IdleDark: Long = idle(9, light = false)
    @JvmField val level9ActiveLight: Long = active(9)
    @JvmField val level9ActiveDark: Long = active(9)
    @JvmField val level8IdleLight: Long = idle(8, light = true)
    @JvmField val level8IdleDark: Long = idle(8, light = false)
    @JvmField val level8ActiveLight: Long = active(8)
    @JvmField val level8ActiveDark: Long = active(8)
    @JvmField val level7IdleLight: Long = idle(7, light = true)
    @JvmField val level7IdleDark: Long = idle(7, light = false)
    @JvmField val level7ActiveLight: Long = active(7)
    @JvmField val level7ActiveDark: Long = active(7)

    /** A lower step not picked: the theme's text colour, faded. */
    @JvmStatic
    fun idleLevelColor(colors: Colors, composer: Composer): Long = packed(colors.onBackground.copy(alpha = 0.3f))

    /** A lower step picked: the theme's primary. */
    @JvmStatic
    fun activeLevelColor(colors: Colors, composer: Composer): Long = packed(colors.primary)

    /**
     * The fraction is (level - 1) / 9: level 1 gives 0, pure green; level 10 gives 1, pure red;
     * level 7 gives 6/9, about two thirds of the way to red.
     */
    private fun active(level: Int): Long = packed(lerp(Color(0xFF43A047), Color(0xFFE53935), (level - 1) / 9f))

    /**
     * Same blend as active, then alpha 0.35 on light and 0.5 on dark, so level 10 idle on light is
     * the red at 35 % opacity.
     */
    private fun idle(level: Int, light: Boolean): Long =
        packed(lerp(Color(0xFF43A047), Color(0xFFE53935), (level - 1) / 9f).copy(alpha = if (light) 0.35f else 0.5f))

    /**
     * Color.value is a ULong and toLong keeps its bits, so an opaque colour packs to a negative
     * Long.
     */
    private fun packed(color: Color): Long = color.value.toLong()
}
