/*
 * Emits a padded column with a title and subtitle resolved from resource ids, followed by a row of
 * label buttons. The row starts with an optional button, drawn only when iconRes is not null,
 * whose label comes from iconRes and which is wired to onClick. It always ends with a button
 * labelled from labelRes, using the supplied colors and wired to onLongClick. Both nodes go
 * through the same setup of measure policy, locals, key hash and modifier, and each is closed by
 * one s(true) at the end.
 */
package app.compose

import S.N2_2
import S.O2_2
import S.P2_2
import buttons.ButtonComposables
import resources.ResourceText
import spacing.SpacingKt
import typography.TextStyles
import V.*
import S.*
import h0.G

class SettingsItemContent(
    val titleRes: Int,
    val subtitleRes: Int,
    val iconRes: Int?,
    val onClick: Function0<Unit>,
    val labelRes: Int,
    val colors: S.N_2,
    val onLongClick: Function0<Unit>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val composerImpl = composer as V.r_2
        // When bits 0 and 1 of changed equal 2 and G() returns true, only V() runs, and all four
        // resource lookups are skipped.
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.G()) {
            composerImpl.V()
        } else {
            val companion = h0.m_2.d
            // Column node holding the texts and the button row
            val columnModifier = SpacingKt.padding(companion, 24f, 40f, 0.0f, 4)
            val columnPolicy = G.v_2.a(G.j_2.c, h0.b_2.U, composerImpl, 0)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.n()
            val columnMaterialized = h0.a_2.d(composerImpl, columnModifier)
            val constructor = G0.i.b
            // Computed once for both nodes. The row check repeats the same boolean, so a
            // composerImpl.a that is not a V.f_2 fails at the column before the row is reached.
            val hasApplier = composerImpl.a is V.f_2
            if (!hasApplier) {
                V.e_2.K()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = G0.i.f
            V.e_2.X(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = G0.i.e
            V.e_2.X(composerImpl, columnLocals, setLocals)
            val setKeyHash = G0.i.i
            // The key hash is written only on the O path or when Q() no longer matches the P value
            // captured above.
            if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                N.F_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = G0.i.c
            V.e_2.X(composerImpl, columnMaterialized, setModifier)
            val titleText = ResourceText.get(titleRes, composerImpl)
            val typographyLocal = P2_2.b
            val titleStyle = TextStyles.titleStyle(composerImpl.l(typographyLocal) as O2_2)
            val colorSchemeLocal = S.F_2.a
            val titleColor = (composerImpl.l(colorSchemeLocal) as S.D_2).h()
            val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
            N2_2.b(
                titleText, fillMaxWidth, titleColor, 0L, null, null, null, 0L, null, a1.i(3), 0L, 0, false, 0, 0,
                null, titleStyle, composerImpl, 48, 0, 65016,
            )
            val subtitleText = ResourceText.get(subtitleRes, composerImpl)
            val subtitleStyle = TextStyles.bodyStyle(composerImpl.l(typographyLocal) as O2_2)
            val subtitleColor = (composerImpl.l(colorSchemeLocal) as S.D_2).h()
            // Only the subtitle gets extra padding, from SpacingKt.padding with 32 in its second
            // position, combined with fillMaxWidth through G.
            N2_2.b(
                subtitleText, SpacingKt.padding(companion, 0.0f, 32f, 0.0f, 5).G(fillMaxWidth), subtitleColor, 0L,
                null, null, null, 0L, null, a1.i(3), 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 0, 0,
                65016,
            )
            // Row node holding the buttons
            val rowModifier = SpacingKt.padding(companion, 0.0f, 56f, 16f, 1)
            val rowPolicy = G.X_2.a(G.j_2.a, h0.b_2.R, composerImpl, 0)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.n()
            val rowMaterialized = h0.a_2.d(composerImpl, rowModifier)
            if (!hasApplier) {
                V.e_2.K()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.p0()
            }
            V.e_2.X(composerImpl, rowPolicy, setMeasurePolicy)
            V.e_2.X(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                N.F_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            V.e_2.X(composerImpl, rowMaterialized, setModifier)
            // This c0 call pairs with the s(false) after the optional button, so both run even
            // when iconRes is null.
            composerImpl.c0(-869300495)
            val iconRes = this.iconRes
            // When iconRes is null, neither the first button nor the 14-unit spacer is drawn, so
            // the label button is alone in the row.
            if (iconRes != null) {
                val iconText = ResourceText.get(iconRes, composerImpl)
                // The optional button's colors come from the scheme's f() and j(), while the label
                // button below uses the colors passed to the constructor.
                val iconColors = S.A_2.a(
                    (composerImpl.l(colorSchemeLocal) as S.D_2).f(),
                    (composerImpl.l(colorSchemeLocal) as S.D_2).j(),
                    0L, 0L, composerImpl, 0, 12,
                )
                val iconPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 13f, 1)
                ButtonComposables.LabelButton(
                    iconText, A0.b_2.J(companion, 1.0f), iconColors, iconPadding, null, onClick, composerImpl, 3072,
                )
                G.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.k(companion, 14f))
            }
            composerImpl.s(false)
            val labelText = ResourceText.get(labelRes, composerImpl)
            val labelPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 13f, 1)
            // LabelButton receives onLongClick in the same position where the optional button
            // receives onClick.
            ButtonComposables.LabelButton(
                labelText, A0.b_2.J(companion, 1.0f), colors, labelPadding, null, onLongClick, composerImpl, 3072,
            )
            // These calls close the row and then the column, the reverse of the order they were
            // opened.
            composerImpl.s(true)
            composerImpl.s(true)
        }
        return Unit
    }
}
