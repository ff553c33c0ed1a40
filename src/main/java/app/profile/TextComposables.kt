/*
 * Draws text through N2_2.b, or passes it to a.a_2.X for y0.c_2.a or y0.c_2.b, when invoked with a
 * composer and an int of change flags, and returns Unit. The variant fixed at construction picks
 * one of eleven branches: 0 to 9, and a last branch for every other value. Each branch has its own
 * modifier, color and style. The last branch wraps a new instance of variant 9 with the same text
 * as the content of S.U_2.b.
 */
package app.profile

import S.N2_2
import S.O2_2
import S.P2_2
import androidx.compose.ui.Modifier as FillElement
import app.theme2.AppTypography
import fa.v0_2
import S.*
import V.*
import h0.G

/**
 * Composable content showing [text] as a label, an image or a card; [variant] selects the layout.
 */
class TextComposables(@JvmField val text: String, @JvmField val variant: Int) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // this.text and the local text hold the same string; the branches differ only in which of
        // the two they name.
        val text = this.text
        val modifierCompanion = h0.m_2.d
        when (variant) {
            0 -> {
                val composer = o as V.r_2
                // The drawing call is made unless the flag bits under mask 3 equal exactly 2 and
                // composer.G() is true; in that case composer.V() runs instead. Flags of 2 may
                // skip, while flags of 0, 1 or 3 always draw, and every branch repeats this check.
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16f, 0.0f, 2)
                    // Variants 0 and 1 take the color from h() of the scheme that composer.l
                    // returns for S.F_2.a, while variant 4 takes g() of it.
                    val color = (composer.l(S.F_2.a) as S.D_2).h()
                    val align = a1.i(3)
                    // The style is field k of the typography read through P2_2.b, as in variant 4.
                    val style = (composer.l(P2_2.b) as O2_2).k
                    N2_2.b(
                        this.text, padded, color, 0L, null, null, null, 0L, null, align, 0L, 0, false, 1, 0, null,
                        style, composer, 48, 3072, 56824
                    )
                }
                return Unit
            }
            1 -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // text is the only format argument to v0_2.W, and the formatted result is
                    // drawn instead of the raw text.
                    val formatted = v0_2.W(2131886895, arrayOf<Any?>(text), composer)
                    val style = AppTypography.bodyStyle(composer.l(P2_2.b) as O2_2)
                    val color = (composer.l(S.F_2.a) as S.D_2).h()
                    // The modifier is built from the companion with 32f and then combined through
                    // G with c_2.a, which variant 2 uses on its own.
                    N2_2.b(
                        formatted,
                        K8.a_2.K(modifierCompanion, 0.0f, 32f, 0.0f, 5).G(androidx.compose.foundation.layout.c_2.a),
                        color, 0L, null, null, null, 0L, null, a1.i(3), 0L, 0, false, 0, 0, null, style, composer, 0,
                        0, 65016
                    )
                }
                return Unit
            }
            2 -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // c_2.a is typed by the FillElement alias of Modifier.
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val align = a1.i(3)
                    N2_2.b(
                        this.text, fillWidth, 0L, 0L, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null,
                        null, composer, 48, 0, 130556
                    )
                }
                return Unit
            }
            3 -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Builds its own text style instead of reading one from the composer: size 14,
                    // line height 17.07 and letter spacing -0.24, with the app font family and
                    // weight U0.y_2.N.
                    val fontFamily = AppTypography.fontFamily
                    val weight = U0.y_2.N
                    val fontSize = u8.b_2.B(14)
                    val lineHeight = u8.b_2.A(17.07)
                    val letterSpacing = u8.b_2.A(-0.24)
                    val style = P0.J_2(0L, fontSize, weight, U0.u_2(0), fontFamily, letterSpacing, 0, lineHeight, 16645969)
                    N2_2.b(
                        this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 3, false, 1, 0, null, style,
                        composer, 0, 3504, 51198
                    )
                }
                return Unit
            }
            4 -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // No modifier is passed here, unlike variants 0, 1, 2, 5, 7 and 8.
                    val color = (composer.l(S.F_2.a) as S.D_2).g()
                    val style = (composer.l(P2_2.b) as O2_2).k
                    N2_2.b(
                        this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65530
                    )
                }
                return Unit
            }
            5 -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Variants 5 and 7 make the same call with the same arguments, so they draw
                    // identically.
                    val padded = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16f, 0.0f, 2)
                    N2_2.b(
                        this.text, padded, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                        composer, 48, 3072, 122876
                    )
                }
                return Unit
            }
            6 -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Here text is not drawn as a string: a.a_2.X turns it, with the composer,
                    // into the first argument of y0.c_2.a, and the modifier is built from 20f and
                    // then 24f.
                    y0.c_2.a(
                        a.a_2.X(text, composer),
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.a_2.m(h0.m_2.d, 20f, 0.0f, 0.0f, 0.0f, 14),
                            24f
                        ),
                        null, null, h0.b_2.w, E0.j_2.a, 0.0f, null, 0, composer, 1769904, 920
                    )
                }
                return Unit
            }
            7 -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16f, 0.0f, 2)
                    N2_2.b(
                        this.text, padded, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                        composer, 48, 3072, 122876
                    )
                }
                return Unit
            }
            8 -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Built like the inner modifier of variant 6, but with 24f in place of 20f.
                    val padded = androidx.compose.foundation.layout.a_2.m(h0.m_2.d, 24f, 0.0f, 0.0f, 0.0f, 14)
                    N2_2.b(
                        this.text, padded, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 131068
                    )
                }
                return Unit
            }
            9 -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // As in variant 6, text goes through a.a_2.X, here into y0.c_2.b, with
                    // z7.l.G(composer) as the third argument.
                    y0.c_2.b(
                        a.a_2.X(text, composer), null, z7.l.G(composer), null, null, null, null, null, h0.b_2.w,
                        E0.j_2.a, 0.0f, null, 0, composer, 805306416, 14836
                    )
                }
                return Unit
            }
            else -> {
                val composer = o as V.r_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // corner (10f) feeds both the modifier from a_2.i and M.e_2.a, and that
                    // modifier then gets 108f from c_2.g. A new TextComposables(text, 9) is made
                    // on every call of this branch and handed to d0.b_2.c with the composer.
                    val corner = 10f
                    // Card wrapping the image layout of variant 9.
                    S.U_2.b(
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.a_2.i(modifierCompanion, corner),
                            108f
                        ),
                        M.e_2.a(corner), 0L, 0.0f, d0.b_2.c(-1819927336, TextComposables(text, 9), composer),
                        composer, 1572870, 60
                    )
                }
                return Unit
            }
        }
    }
}
