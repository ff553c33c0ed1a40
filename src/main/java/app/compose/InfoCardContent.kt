/*
 * Composes one of two card layouts, picked by the constructor used. Variant 0 stacks a Q7.a_2.n
 * control, a text and, when toggled, an S.U_2.a button in a column. Variant 1 puts an image from a
 * URI, a gradient overlay and a column with a title and an HTML-derived description in a box, plus
 * an optional painter and label. The four shared fields change meaning per variant, so each branch
 * casts them to what its constructor stored. Every layout node is emitted with the same fixed
 * sequence of composer calls, whose openings and closings must stay balanced.
 */
package app.compose

import S.*
import S.N2_2
import S.O2_2
import S.P2_2
import android.net.Uri
import android.os.Build
import android.text.Html
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import V.*
import h0.G

class InfoCardContent : Function2<V.r_2, Int, Unit> {
    val variant: Int
    /**
     * The h0.p_2 modifier for variant 0, or the U5.Q_2 state for variant 1.
     */
    val modifierOrState: Any
    /**
     * In variant 0 it is passed to Q7.a_2.n and gates the button; in variant 1 it gates the label.
     */
    val toggled: Boolean
    /**
     * The Boolean callback for variant 0, or the title String for variant 1.
     */
    val onToggleOrTitle: Any
    /**
     * The text shown in variant 0, or the string parsed as a Uri for the image in variant 1.
     */
    val textOrImageUri: String
    /**
     * The button's onClick for variant 0, or the HTML description for variant 1.
     */
    val onClickOrDescription: Any

    constructor(modifier: h0.p_2, toggled: Boolean, onToggle: Function1<*, *>, text: String, onClick: Function0<*>) {
        variant = 0
        modifierOrState = modifier
        this.toggled = toggled
        onToggleOrTitle = onToggle
        textOrImageUri = text
        onClickOrDescription = onClick
    }

    constructor(imageUri: String, state: U5.Q_2, toggled: Boolean, title: String, description: String) {
        variant = 1
        textOrImageUri = imageUri
        modifierOrState = state
        this.toggled = toggled
        onToggleOrTitle = title
        onClickOrDescription = description
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(compsoe: V.r_2, i1: Int) {
        val baseModifier = h0.m_2.d
        when (variant) {
            0 -> {
                // Only i1 with bit 2 set and bit 1 clear reaches compsoe.G(); for example, 2
                // checks it, while 3 or 0 always composes.
                if ((i1 and 3) == 2 && compsoe.G()) {
                    compsoe.V()
                } else {
                    val bottomPadding = 16f
                    // The same 16f is reused below as the button's padding.
                    val columnModifier = K8.a_2.K(modifierOrState as h0.p_2, 0f, 0f, bottomPadding, 3)
                    val columnPolicy = G.v_2.a(G.j_2.c, h0.b_2.U, compsoe, 0)
                    // hash, locals and materialized are captured before g0() and written into the
                    // new node by the V.e_2.X calls after it.
                    val hash = compsoe.P
                    val locals = compsoe.n()
                    val materialized = h0.a_2.d(compsoe, columnModifier)
                    val factory = G0.i.b
                    // If compsoe.a is not a V.f_2, V.e_2.K() is called and a NullPointerException
                    // is thrown, so nothing below runs.
                    if (compsoe.a !is V.f_2) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    compsoe.g0()
                    // compsoe.O chooses between m(factory) and p0(), and the same flag forces the
                    // hash write below.
                    if (compsoe.O) {
                        compsoe.m(factory)
                    } else {
                        compsoe.p0()
                    }
                    V.e_2.X(compsoe, columnPolicy, G0.i.f)
                    V.e_2.X(compsoe, locals, G0.i.e)
                    val setHash = G0.i.i
                    // The hash is written when compsoe.O is true or Q() differs from hash;
                    // otherwise the stored value is kept.
                    if (compsoe.O || compsoe.Q() != hash) {
                        N.F_2.s(hash, compsoe, hash, setHash)
                    }
                    V.e_2.X(compsoe, materialized, G0.i.c)
                    val switchLabel = fa.v0_2.V(2131886689, compsoe)
                    Q7.a_2.n(switchLabel, toggled, null, false, onToggleOrTitle as Function1<Boolean, Unit>, compsoe, 0, 12)
                    val horizontalPadding = 24f
                    val textBase = K8.a_2.K(baseModifier, horizontalPadding, 4f, 0f, 4)
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    val textModifier = textBase.G(fillWidth)
                    val colorSchemeLocal = S.F_2.a
                    val textColor = (compsoe.l(colorSchemeLocal) as S.D_2).f()
                    // The text color is f() of the color scheme, and the style is o7.d_2.u applied
                    // to the typography read from P2_2.b.
                    val textStyle = o7.d_2.u(compsoe.l(P2_2.b) as O2_2)
                    N2_2.b(
                        textOrImageUri, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, compsoe, 0, 0, 65528
                    )
                    // c0(859832124) and the s(false) after the if bracket the optional button, so
                    // those calls run whether toggled is true or false.
                    compsoe.c0(859832124)
                    if (toggled) {
                        val buttonModifier = K8.a_2.K(baseModifier, horizontalPadding, bottomPadding, 0f, 4).G(fillWidth)
                        val elevation = G7.b_2.m0(compsoe)
                        val shape = M.e_2.a(20)
                        // The first two colors are a() and f() of the scheme; the other two are
                        // 0L.
                        val buttonColors = S.A_2.a(
                            (compsoe.l(colorSchemeLocal) as S.D_2).a(),
                            (compsoe.l(colorSchemeLocal) as S.D_2).f(),
                            0L,
                            0L,
                            compsoe,
                            0,
                            12
                        )
                        val contentPadding = androidx.compose.foundation.layout.a_2.a(0f, 14f, 1)
                        val buttonContent = ComposableLambdas.buttonContent
                        S.U_2.a(
                            onClickOrDescription as Function0<Unit>, buttonModifier, false, null, elevation, shape, null,
                            buttonColors, contentPadding, buttonContent, compsoe, 905969664, 76
                        )
                    }
                    compsoe.s(false)
                    // s(true) closes the column node opened by g0().
                    compsoe.s(true)
                }
            }
            else -> {
                // Any variant other than 0 takes this branch, with the same i1 check as variant 0.
                if ((i1 and 3) == 2 && compsoe.G()) {
                    compsoe.V()
                } else {
                    val boxPolicy = G.o_2.e(h0.b_2.d, false)
                    val hash = compsoe.P
                    val locals = compsoe.n()
                    val materialized = h0.a_2.d(compsoe, baseModifier)
                    val factory = G0.i.b
                    // hasApplier is computed once and checked again before the nested column
                    // opens.
                    val hasApplier = compsoe.a is V.f_2
                    if (!hasApplier) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    compsoe.g0()
                    if (compsoe.O) {
                        compsoe.m(factory)
                    } else {
                        compsoe.p0()
                    }
                    val setPolicy = G0.i.f
                    V.e_2.X(compsoe, boxPolicy, setPolicy)
                    val setLocals = G0.i.e
                    V.e_2.X(compsoe, locals, setLocals)
                    val setHash = G0.i.i
                    if (compsoe.O || compsoe.Q() != hash) {
                        N.F_2.s(hash, compsoe, hash, setHash)
                    }
                    val setModifier = G0.i.c
                    V.e_2.X(compsoe, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    y0.c_2.a(
                        Uri.parse(textOrImageUri),
                        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.a, 1.33f),
                        null, null, h0.b_2.w, E0.j_2.a, 0f, null, 0, compsoe, 1769904, 920
                    )
                    val fillSize = androidx.compose.foundation.layout.c_2.c
                    // These four colors fill a 14-entry array: three firstColor, two secondColor,
                    // two thirdColor and seven lastColor, so lastColor makes up half of it.
                    val firstColor = o7.a_2.u
                    val secondColor = o7.a_2.v
                    val thirdColor = o7.a_2.x
                    val lastColor = o7.a_2.y
                    // Gradient overlay over the image
                    val overlayModifier = androidx.compose.foundation.a_2.a(
                        fillSize,
                        c3.y_2.S(
                            ac.z_2.h(
                                arrayOf(
                                    o0.t_2(firstColor), o0.t_2(firstColor), o0.t_2(firstColor),
                                    o0.t_2(secondColor), o0.t_2(secondColor),
                                    o0.t_2(thirdColor), o0.t_2(thirdColor),
                                    o0.t_2(lastColor), o0.t_2(lastColor), o0.t_2(lastColor), o0.t_2(lastColor),
                                    o0.t_2(lastColor), o0.t_2(lastColor), o0.t_2(lastColor)
                                )
                            )
                        ),
                        null,
                        6
                    )
                    val padding = 20f
                    // The column is built on the overlay modifier with padding 20f, the value
                    // later reused around the painter.
                    val columnModifier = androidx.compose.foundation.layout.a_2.i(overlayModifier, padding)
                    val columnPolicy = G.v_2.a(G.j_2.d, h0.b_2.U, compsoe, 6)
                    // The nested column repeats the node sequence above, reusing factory,
                    // setPolicy, setLocals, setHash and setModifier.
                    val columnHash = compsoe.P
                    val columnLocals = compsoe.n()
                    val columnMaterialized = h0.a_2.d(compsoe, columnModifier)
                    if (!hasApplier) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    compsoe.g0()
                    if (compsoe.O) {
                        compsoe.m(factory)
                    } else {
                        compsoe.p0()
                    }
                    V.e_2.X(compsoe, columnPolicy, setPolicy)
                    V.e_2.X(compsoe, columnLocals, setLocals)
                    if (compsoe.O || compsoe.Q() != columnHash) {
                        N.F_2.s(columnHash, compsoe, columnHash, setHash)
                    }
                    V.e_2.X(compsoe, columnMaterialized, setModifier)
                    val colorSchemeLocal = S.F_2.a
                    // Title and description both get their color from o7.a_2.b on the scheme; the
                    // title uses typography b and the description typography i.
                    val titleColor = o7.a_2.b(compsoe.l(colorSchemeLocal) as S.D_2, compsoe)
                    val typographyLocal = P2_2.b
                    val titleStyle = (compsoe.l(typographyLocal) as O2_2).b
                    N2_2.b(
                        onToggleOrTitle as String, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, true, 2, 0,
                        null, titleStyle, compsoe, 0, 3504, 51194
                    )
                    val sdkInt = Build.VERSION.SDK_INT
                    // The cast needs the second constructor's String; the parsed result is turned
                    // into plain text by toString(), which drops formatting spans.
                    val description = onClickOrDescription as String
                    // HtmlCompat on API 24 and above, the legacy parser below
                    N2_2.b(
                        (if (sdkInt >= 24) G1.c_2.a(description, 63) else Html.fromHtml(description)).toString(),
                        K8.a_2.K(baseModifier, 0f, 12f, 0f, 5), o7.a_2.b(compsoe.l(colorSchemeLocal) as S.D_2, compsoe),
                        0L, null, null, null, 0L, null, null, 0L, 2, true, 5, 0, null,
                        (compsoe.l(typographyLocal) as O2_2).i, compsoe, 0, 3504, 51192
                    )
                    // s(true) closes the nested column, so the painter and label below belong to
                    // the box.
                    compsoe.s(true)
                    // Each optional element has its own c0 and s(false) pair, keyed 2115281774 and
                    // 2115290976, so the calls match whether the element appears or not.
                    compsoe.c0(2115281774)
                    val none = U5.Q_2.None
                    // Any state other than U5.Q_2.None adds the p4.r_2.m element, padded by the
                    // same 20f.
                    if ((modifierOrState as U5.Q_2) != none) {
                        p4.r_2.m(
                            com.google.android.gms.internal.play_billing.B_2.X(2131231438, compsoe, 0),
                            androidx.compose.foundation.layout.a_2.i(baseModifier, padding), null, null, 0f, null, compsoe,
                            432, 120
                        )
                    }
                    compsoe.s(false)
                    compsoe.c0(2115290976)
                    if (toggled) {
                        val label = fa.v0_2.V(2131886862, compsoe)
                        // The label is placed with boxScope.a and h0.b_2.i, then padded by
                        // topPadding and endPadding of 8f each.
                        val labelModifier = boxScope.a(baseModifier, h0.b_2.i)
                        val topPadding = 8f
                        val endPadding = 8f
                        y0.c_2.c(
                            label,
                            androidx.compose.foundation.layout.a_2.m(labelModifier, 0f, topPadding, endPadding, 0f, 9),
                            compsoe,
                            0
                        )
                    }
                    compsoe.s(false)
                    // The final s(true) closes the box opened after the hasApplier check.
                    compsoe.s(true)
                }
            }
        }
    }
}
