/*
 * Composable restart lambda that draws one of two dialog bodies, chosen by kind and wired to a
 * primary and a secondary click callback. With kind 0 it delegates to
 * AgreementDialogs.AgreementDialogContent. Otherwise it builds the layout by hand through the
 * composer's node calls: an outer column that holds a title, a ConfirmDialogs message and an inner
 * row of two DialogButtons. Each node is started, then created or reused, then given its measure
 * policy, composition locals, key hash and materialized modifier, and is then ended. The row is
 * ended before the column because it is nested inside it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import agreement.AgreementDialogs
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uishims.dpFloat as dp
import dialogs.ConfirmDialogs
import kotlin.Unit
import kotlin.Function0
import kotlin.jvm.functions.Function2
import theme.dialogTitle
import S.a
import S.d
import S.f
import S.j

class SosScreenContent(
    val onPrimaryClick: Function0<Unit>,
    val onSecondaryClick: Function0<Unit>,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // Skipping needs the low two bits of changed to equal 2: changed 6 masks to 2 and may
            // skip, while changed 7 masks to 3 and always recomposes.
            if ((changed and 0x3) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.c_2.n(Modifier, null, 3)
                // A fixed 0x6 is passed as the flags instead of forwarding changed.
                AgreementDialogs.AgreementDialogContent(modifier, onPrimaryClick, onSecondaryClick, composer, 0x6)
            }
        } else {
            if ((changed and 0x3) == 0x2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Outer column layout node
                val columnModifier = androidx.compose.foundation.layout.c_2.n(Modifier, null, 3)
                val columnPolicy = G.v_2.a(G.j_2.c, h0.b_2.U, composer, 0)
                // The key hash, the locals and the materialized modifier are read before
                // startReusableNode and are written into the node after it is created or reused.
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = h0.a_2.d(composer, columnModifier)
                val nodeFactory = G0.i.b
                // The applier type check runs once and is reused for the row node, and V.e_2.K is
                // called before each node start whenever the check fails.
                val hasApplier = composer.applier is V.f_2
                if (!hasApplier) {
                    V.e_2.K()
                }
                composer.startReusableNode()
                // On first insertion a node is created from nodeFactory. On recomposition the node
                // already at this position is reused, so the setters below must run in both cases.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = G0.i.f
                V.e_2.X(composer, columnPolicy, setMeasurePolicy)
                val setLocals = G0.i.e
                V.e_2.X(composer, columnLocals, setLocals)
                val setKeyHash = G0.i.i
                // The key hash is written only on insertion or when the remembered value differs,
                // so an unchanged hash on recomposition skips the write.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    N.F_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = G0.i.c
                V.e_2.X(composer, columnMaterialized, setModifier)

                val title = fa.v0_2.V(2131887053, composer)
                // These two paddings are shared by the title, the message and the button row, so
                // changing them shifts the whole layout together.
                val horizontalPadding = 16.dp
                val verticalPadding = 40.dp
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                // The title is padded on every side by the horizontal and vertical values and then
                // combined with fillWidth.
                val titleModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.a_2.j(Modifier, horizontalPadding, verticalPadding)
                        .then(fillWidth)
                )
                val typography = composer.consume(S.P2_2.b) as S.O2_2
                val titleStyle = typography.dialogTitle
                val colorsLocal = S.F_2.a
                // The title color comes from the colors composition local, and its style from the
                // dialogTitle value on the typography read just above.
                S.N2_2.b(
                    title, titleModifier, (composer.consume(colorsLocal) as S.D_2).d(), 0L, null, null, null, 0L,
                    null, a1.i(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016
                )
                // The message uses horizontalPadding as its first padding value and zero for the
                // next two, and it is stretched with fillWidth.
                ConfirmDialogs.DialogMessage(
                    androidx.compose.foundation.layout.c_2.m(K8.a_2.K(Modifier, horizontalPadding, 0.dp, 0.dp, 6))
                        .then(fillWidth),
                    composer,
                    0
                )

                // Row layout node holding the two buttons
                val rowModifier = androidx.compose.foundation.layout.c_2.m(
                    K8.a_2.K(Modifier, horizontalPadding, verticalPadding, 0.dp, 4)
                ).then(fillWidth)
                val rowPolicy = G.X_2.a(G.j_2.e, h0.b_2.S, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = h0.a_2.d(composer, rowModifier)
                // The row node repeats the column's sequence with the same factory and setters, so
                // both nodes must stay in the same order of calls.
                if (!hasApplier) {
                    V.e_2.K()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.e_2.X(composer, rowPolicy, setMeasurePolicy)
                V.e_2.X(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    N.F_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                V.e_2.X(composer, rowMaterialized, setModifier)

                // The primary colors use two entries of the colors local, and the secondary colors
                // below take the primary's second entry as their first.
                val primaryColors = S.A_2.a(
                    (composer.consume(colorsLocal) as S.D_2).a(),
                    (composer.consume(colorsLocal) as S.D_2).f(),
                    0L, 0L, composer, 0, 12
                )
                val primaryText = fa.v0_2.V(2131886148, composer)
                // The primary button passes horizontalPadding as its third padding value and a
                // 1.0f factor to A0.b_2.J, and its clicks run onPrimaryClick.
                ConfirmDialogs.DialogButton(
                    A0.b_2.J(K8.a_2.K(Modifier, 0.dp, 0.dp, horizontalPadding, 3), 1.0f),
                    primaryColors, primaryText, onPrimaryClick, composer, 0
                )
                val secondaryColors = S.A_2.a(
                    (composer.consume(colorsLocal) as S.D_2).f(),
                    (composer.consume(colorsLocal) as S.D_2).j(),
                    0L, 0L, composer, 0, 12
                )
                val secondaryText = fa.v0_2.V(2131886670, composer)
                // The secondary button uses an 8 dp first padding value, horizontalPadding as its
                // fourth value and the same 1.0f factor, and its clicks run onSecondaryClick.
                ConfirmDialogs.DialogButton(
                    A0.b_2.J(
                        androidx.compose.foundation.layout.a_2.m(Modifier, 8.dp, 0.dp, 0.dp, horizontalPadding, 6),
                        1.0f
                    ),
                    secondaryColors, secondaryText, onSecondaryClick, composer, 0
                )
                // The first endNode closes the row and the second closes the column, so removing
                // either leaves the composer's node nesting unbalanced.
                composer.endNode()
                composer.endNode()
            }
        }
    }
}
