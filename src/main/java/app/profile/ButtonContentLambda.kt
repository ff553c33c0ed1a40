/*
 * Each instance draws one fixed piece of text, which v0_2.V gives for a fixed id, when g is called
 * with a scope, a composer and an int of change flags, and it returns Unit. The variant given at
 * construction picks the id, style and color, and the four companion instances cover variants 0 to
 * 3. Variants 0 and 1 use the caption style, variant 3 uses the subtitle style and variant 2 uses
 * no style. Only variant 1 picks its color through a call with the color scheme.
 */
package app.profile

import S.N2_2
import S.O2_2
import S.P2_2
import app.theme.AppColors
import app.theme2.AppTypography
import fa.v0_2
import S.*
import V.*

/**
 * Text content of dropdown menu items and text buttons; [variant] selects which label is shown.
 */
class ButtonContentLambda(@JvmField val variant: Int) : mc.l {

    override fun g(o: Any?, o1: Any?, o2: Any?): Any? {
        // Any variant other than 0, 1 or 2 falls to the else branch, so ButtonContentLambda(3) and
        // ButtonContentLambda(7) draw the same text.
        when (variant) {
            0 -> {
                o as G.a0_2
                val composer = o1 as V.r_2
                val changed = (o2 as Number).toInt()
                // The text call is made unless the flag bits under mask 0x11 equal exactly 16 and
                // composer.G() is true; in that case composer.V() runs instead. For example,
                // changed 16 masks to 16 and may skip, while 17 masks to 17 and 0 masks to 0, and
                // both of those draw.
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val text = v0_2.V(2131886907, composer)
                    val style = AppTypography.captionStyle(composer.l(P2_2.b) as O2_2)
                    // The color is h() of the color scheme that composer.l returns for S.F_2.a.
                    N2_2.b(
                        text, null, (composer.l(S.F_2.a) as S.D_2).h(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer, 0, 0, 65530
                    )
                }
                return Unit
            }
            1 -> {
                o as G.a0_2
                val composer = o1 as V.r_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val text = v0_2.V(2131886471, composer)
                    val style = AppTypography.captionStyle(composer.l(P2_2.b) as O2_2)
                    val colorScheme = composer.l(S.F_2.a) as S.D_2
                    // The text color depends on the current theme.
                    val color = if (V0.s_2.x(colorScheme, "<this>", composer, -789817264)) {
                        AppColors.secondaryTextDark
                    } else {
                        AppColors.secondaryTextLight
                    }
                    composer.s(false)
                    N2_2.b(
                        text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65530
                    )
                }
                return Unit
            }
            2 -> {
                o as G.a0_2
                val composer = o1 as V.r_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    // Here the color argument is 0L and the style is null, unlike the other
                    // branches, which pass a style.
                    N2_2.b(
                        v0_2.V(2131886491, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }
            else -> {
                o as G.a0_2
                val composer = o1 as V.r_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    N2_2.b(
                        v0_2.V(2131886140, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, AppTypography.subtitleStyle(composer.l(P2_2.b) as O2_2), composer, 0, 0, 65534
                    )
                }
                return Unit
            }
        }
    }

    // Each constant holds one variant, from 0 to 3, and is the same object on every access.
    companion object {
        @JvmField
        val MENU_ITEM_TEXT = ButtonContentLambda(0)

        @JvmField
        val MENU_ITEM_THEMED_TEXT = ButtonContentLambda(1)

        @JvmField
        val TEXT_BUTTON_TEXT = ButtonContentLambda(2)

        @JvmField
        val TEXT_BUTTON_STYLED_TEXT = ButtonContentLambda(3)
    }
}
