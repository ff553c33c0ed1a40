package app.theme2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The dare card's colours (app.category.DareCardContent), packed: its gradient from a soft indigo
 * down to the page's background, and the card's text on it. Written from that caller.
 */
object AppColors {
    val gradientFirst: Long = Color(0xFFC5CAE9).value.toLong()
    val gradientSecond: Long = Color(0xFFD1D9FF).value.toLong()
    val gradientThird: Long = Color(0xFFE8EAF6).value.toLong()
    val background: Long = Color(0xFFFFFFFF).value.toLong()

    /** The card's text and icon: the theme's text colour */
    fun contentColor(scheme: S.ColorScheme, composer: Composer): Long = scheme.getTextColor()
}
