/*
 * Draws the tile body: a column tagged "productData" that holds the icon and the product name,
 * then a progress text and a progress indicator tagged for the constraint set in SwitchLambda(0).
 * The text and the fraction are both derived from done and total.
 */
package app.challenges

import V.r_2
import V.*
import S.*
import components.ProductViews
import java.util.Locale
import theme.TypographyStyles

class ProgressRowLambda(
    val done: Int,
    val total: Int,
    val iconUrl: String,
    val productName: String
) : Function2<r_2, Int, Unit> {
    override fun invoke(composer: r_2, changed: Int) {
        // Masking with 3 keeps the two low bits. The skip is possible only when they equal 2 (for
        // example changed = 2) and composer.G() holds, while changed = 3 always renders.
        if ((changed and 3) == 2 && composer.G()) {
            composer.V()
        } else {
            val modifier = h0.m_2.d
            // The tag strings must match the h(...) references in SwitchLambda case 0, or the
            // constraints cannot find these children.
            val columnModifier = F8.b_2.z0(androidx.compose.foundation.layout.c_2.a, "productData")
            val measurePolicy = G.X_2.a(G.j_2.a, h0.b_2.R, composer, 0)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = h0.a_2.d(composer, columnModifier)
            val constructor = G0.i.b
            if (composer.a !is V.f_2) {
                V.e_2.K()
                throw NullPointerException()
            }
            composer.g0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.p0()
            }
            V.e_2.X(composer, measurePolicy, G0.i.f)
            V.e_2.X(composer, localMap, G0.i.e)
            val setKeyHash = G0.i.i
            // The key hash is written when composer.O is set or when the stored value differs from
            // keyHash.
            if (composer.O || composer.Q() != keyHash) {
                N.F_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            V.e_2.X(composer, materialized, G0.i.c)

            val padding = androidx.compose.foundation.layout.c_2.g(modifier, 24f)
            // The icon gets 24f through c_2.g, and the title after it gets a 12f offset through
            // a_2.m.
            y0.c_2.a(iconUrl, padding, null, null, null, null, 0.0f, null, 0, composer, 432, 1016)

            val titleModifier = androidx.compose.foundation.layout.a_2.m(modifier, 12f, 0.0f, 0.0f, 0.0f, 14)
            val typographyLocal = S.P2_2.b
            val titleStyle = (composer.l(typographyLocal) as S.O2_2).k
            val colorsLocal = S.F_2.a
            val titleColor = (composer.l(colorsLocal) as S.D_2).h()
            S.N2_2.b(
                productName, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L,
                2, false, 1, 0, null, titleStyle, composer, 48, 3120, 55288
            )
            composer.s(true)

            val progressModifier = F8.b_2.z0(modifier, "progressText")
            val text: String
            // Equal counts select a separate uppercased resource string, and any other pair
            // formats done and total into a second string. For example, done = 0 and total = 0
            // takes the first branch.
            if (done == total) {
                composer.c0(424514903)
                // Locale.ROOT applies locale-independent case mapping, so the uppercase text does
                // not change with the device language.
                text = fa.v0_2.V(2131886480, composer).uppercase(Locale.ROOT)
                composer.s(false)
            } else {
                composer.c0(424605237)
                text = fa.v0_2.W(2131886201, arrayOf<Any>(done, total), composer)
                composer.s(false)
            }
            val progressStyle = TypographyStyles.progressTextStyle(composer.l(typographyLocal) as S.O2_2)
            S.N2_2.b(
                text, progressModifier, (composer.l(colorsLocal) as S.D_2).f(), 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, progressStyle, composer, 0, 0, 65528
            )
            // The fraction is a float division: 3 of 4 gives 0.75f, 0 of 0 gives NaN, and done > 0
            // with total = 0 gives Infinity.
            ProductViews.ProductProgress(
                done.toFloat() / total,
                0,
                composer,
                F8.b_2.z0(modifier, "progressIndicator")
            )
        }
    }
}
