/*
 * Draws a confirm dialog in two layers that share one class, chosen by mode. Mode 1, from the
 * first constructor, emits a surface from the given modifier, a shape from M.e_2.a(30) and a
 * scheme color, and uses a mode 0 instance built from the same fields as its content. Mode 0 emits
 * a padded column with an optional title and the message text. Below them is a row holding the
 * dismiss button, a 14-unit spacer and the confirm button. The field extra holds a different type
 * in each mode, so every cast of it must match the mode.
 */
package app.compose

import S.N2_2
import S.O2_2
import S.P2_2
import buttons.ButtonComposables
import spacing.SpacingKt
import typography.TextStyles
import V.*
import S.*
import h0.G

class ConfirmDialogContent : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to 1 for the surface form and 0 for the inner form. invoke
     * treats any value other than 0 as the surface form.
     */
    val mode: Int
    // Surface modifier in mode 1, confirm button label in mode 0
    val extra: Any?
    val title: String?
    val message: String?
    val onDismiss: Function0<Unit>
    val dismissText: String?
    val onConfirm: Function0<Unit>

    /**
     * Surface form: the modifier is stored in extra and read back in the else branch of invoke.
     */
    constructor(
        modifier: h0.p_2,
        title: String?,
        message: String?,
        onDismiss: Function0<Unit>,
        dismissText: String?,
        onConfirm: Function0<Unit>,
    ) {
        mode = 1
        extra = modifier
        this.title = title
        this.message = message
        this.onDismiss = onDismiss
        this.dismissText = dismissText
        this.onConfirm = onConfirm
    }

    /**
     * Inner content form (mode 0); without a title (the default) this form draws no title text.
     */
    constructor(
        message: String?,
        dismissText: String?,
        onDismiss: Function0<Unit>,
        confirmText: String?,
        onConfirm: Function0<Unit>,
        title: String? = null,
    ) {
        mode = 0
        this.title = title
        this.message = message
        this.dismissText = dismissText
        this.onDismiss = onDismiss
        extra = confirmText
        this.onConfirm = onConfirm
    }

    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        // Read once into a local so that each branch casts the same value: to String? in mode 0
        // and to h0.p_2 otherwise.
        val extra = this.extra
        when (mode) {
            0 -> {
                val composerImpl = composer as V.r_2
                // Only bits 0 and 1 of changed are tested. A value of 2 there, with
                // composerImpl.G() returning true, calls V() and draws nothing; the values 0, 1
                // and 3 always draw.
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
                    // Computed once and reused for the row. When it is false, V.e_2.K() runs and a
                    // NullPointerException is thrown before g0 is called.
                    val hasApplier = composerImpl.a is V.f_2
                    if (!hasApplier) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    // When composerImpl.O is true, m is called with G0.i.b; otherwise p0 is
                    // called. The setters below run on both paths.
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
                    // The key hash setter runs only when O is true or when Q() differs from the P
                    // value read before g0, so an unchanged hash is not written again.
                    if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                        N.F_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = G0.i.c
                    V.e_2.X(composerImpl, columnMaterialized, setModifier)
                    // This c0 call pairs with the s(false) after the title block, and both run
                    // whether or not title is null.
                    composerImpl.c0(-1572064629)
                    val title = this.title
                    // A null title, the default in the mode 0 constructor, skips only the title
                    // text; the message and buttons are still drawn.
                    if (title != null) {
                        val titleStyle = TextStyles.titleStyle(composerImpl.l(P2_2.b) as O2_2)
                        val titleColor = (composerImpl.l(S.F_2.a) as S.D_2).h()
                        N2_2.b(
                            title,
                            SpacingKt.padding(companion, 0.0f, 0.0f, 32f, 3)
                                .G(androidx.compose.foundation.layout.c_2.a),
                            titleColor, 0L, null, null, null, 0L, null, a1.i(3), 0L, 0, false, 0, 0, null,
                            titleStyle, composerImpl, 0, 0, 65016,
                        )
                    }
                    composerImpl.s(false)
                    val messageStyle = TextStyles.bodyStyle(composerImpl.l(P2_2.b) as O2_2)
                    val colorSchemeLocal = S.F_2.a
                    val messageColor = (composerImpl.l(colorSchemeLocal) as S.D_2).h()
                    val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                    val textAlign = a1.i(3)
                    N2_2.b(
                        message, fillMaxWidth, messageColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false,
                        0, 0, null, messageStyle, composerImpl, 48, 0, 65016,
                    )
                    // Row node holding the two buttons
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
                    // Dismiss colors take the scheme's f() then j(), while confirm colors take a()
                    // then f(). Both pass 0 for the remaining two colors.
                    val dismissColors = S.A_2.a(
                        (composerImpl.l(colorSchemeLocal) as S.D_2).f(),
                        (composerImpl.l(colorSchemeLocal) as S.D_2).j(),
                        0L, 0L, composerImpl, 0, 12,
                    )
                    // Both buttons get this same 13-unit vertical padding and the same
                    // A0.b_2.J(companion, 1.0f) modifier, so changing one without the other makes
                    // the two buttons differ.
                    val verticalPadding = 13f
                    val dismissPadding = androidx.compose.foundation.layout.a_2.a(0.0f, verticalPadding, 1)
                    val dismissModifier = A0.b_2.J(companion, 1.0f)
                    ButtonComposables.LabelButton(
                        dismissText, dismissModifier, dismissColors, dismissPadding, null, onDismiss, composerImpl,
                        3072,
                    )
                    // A 14-unit spacer sits between the dismiss and confirm buttons inside the
                    // row.
                    G.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.k(companion, 14f))
                    val confirmColors = S.A_2.a(
                        (composerImpl.l(colorSchemeLocal) as S.D_2).a(),
                        (composerImpl.l(colorSchemeLocal) as S.D_2).f(),
                        0L, 0L, composerImpl, 0, 12,
                    )
                    val confirmPadding = androidx.compose.foundation.layout.a_2.a(0.0f, verticalPadding, 1)
                    val confirmModifier = A0.b_2.J(companion, 1.0f)
                    // extra is the confirmText from the mode 0 constructor; a null value reaches
                    // LabelButton as is.
                    ButtonComposables.LabelButton(
                        extra as String?, confirmModifier, confirmColors, confirmPadding, null, onConfirm,
                        composerImpl, 3072,
                    )
                    // The first s(true) closes the row and the second closes the column, the
                    // reverse of the order their g0 calls opened them.
                    composerImpl.s(true)
                    composerImpl.s(true)
                }
                return Unit
            }
            else -> {
                // Mode 1 uses the same skip test on bits 0 and 1 as mode 0 before emitting the
                // surface.
                val composerImpl = composer as V.r_2
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    // extra was stored from the first constructor's modifier, and only that
                    // constructor sets a non-zero mode, so this cast matches.
                    val surfaceModifier = androidx.compose.foundation.layout.c_2.n(extra as h0.p_2, null, 3)
                    val shape = M.e_2.a(30)
                    val containerColor = (composerImpl.l(S.F_2.a) as S.D_2).j()
                    // The surface content is a new mode 0 instance built from this object's fields
                    // and wrapped by d0.b_2.c with a fixed constant. title is passed last, so the
                    // inner column shows it when it is not null.
                    S.U_2.b(
                        surfaceModifier, shape, containerColor, 0.0f,
                        d0.b_2.c(
                            1020405676,
                            ConfirmDialogContent(message, dismissText, onDismiss, dismissText, onConfirm, title),
                            composerImpl,
                        ),
                        composerImpl, 1572864, 56,
                    )
                }
                return Unit
            }
        }
    }
}
