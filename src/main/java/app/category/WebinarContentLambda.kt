/*
 * Draws one of three Compose layouts whenever it is invoked with a composer and a changed flag;
 * which one is fixed by the constructor that built the instance. Each layout node is opened the
 * same way: compute a policy value, read the composer's key hash and locals, materialize a
 * modifier, open the node, write those values through the G0.i setters, emit children, then close
 * it with composer.s(true). The fields title, extraInfo and flowState are read only inside invoke,
 * which casts them to the types the matching constructor accepted. Node and group openings must
 * stay paired with their closing calls and in the same order, or the composer sees unbalanced
 * calls.
 */
package app.category

import G.X_2
import G.o_2
import G.v_2
import N.F_2
import S.D_2
import S.N2_2
import S.O2_2
import S.P2_2
import S.U_2
import S.x0_2
import V.r_2
import V.*
import h0.G
import S.c
import S.f
import S.h
import S.j
import com.google.android.gms.internal.play_billing.B_2
import fa.v0_2
import grid.GridCell
import grid.GridData
import java.io.Serializable
import kotlin.Unit
import o0.K_2

/**
 * Composable content with three layouts chosen by [type]:
 * 0 – a header with an image, a label and a title,
 * 1 – a webinar card with icon, title, date and button,
 * 2 – a grid of rows whose cells are drawn by the content lambda in [extraInfo].
 */
class WebinarContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors to 0, 1 or 2, and read once per invoke to pick the branch; the
     * else branch handles 2.
     */
    @JvmField
    val type: Int

    /**
     * Typed as Serializable so it can hold a String for types 0 and 1 or a GridData for type 2;
     * invoke casts it back per branch.
     */
    @JvmField
    val title: Serializable

    /**
     * A String in types 0 and 1; in type 2 it is cast to mc.m_2, and its p method is called once
     * for every grid cell.
     */
    @JvmField
    val extraInfo: Any

    /**
     * In types 0 and 1, a false value adds one extra element through m4.a_2.f. In type 2 it picks
     * the width modifier of the column and of every row.
     */
    @JvmField
    val flowState: Boolean

    /**
     * The overloads differ only in parameter order, so argument types pick the layout: (String,
     * String, Boolean) gives type 0.
     */
    constructor(title: String, extraInfo: String, flowState: Boolean) {
        type = 0
        this.title = title
        this.extraInfo = extraInfo
        this.flowState = flowState
    }

    /**
     * (String, Boolean, String) gives type 1; extraInfo here is the text shown in the date row.
     */
    constructor(title: String, flowState: Boolean, extraInfo: String) {
        type = 1
        this.title = title
        this.flowState = flowState
        this.extraInfo = extraInfo
    }

    /**
     * (Boolean, GridData, d0.a_2) gives type 2, the only form whose title is not a String.
     */
    constructor(flowState: Boolean, title: GridData, extraInfo: d0.a_2) {
        type = 2
        this.flowState = flowState
        this.title = title
        this.extraInfo = extraInfo
    }

    /**
     * Every branch returns Unit. composerArg must be an r_2 and changedArg a Number, otherwise the
     * casts throw before anything is emitted.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (type) {
            0 -> {
                val composer = composerArg as r_2
                // Masks the low two bits of the flag. For changedArg 6, 6 and 3 is 2, so if
                // composer.G() is also true only composer.V() runs and nothing below is emitted.
                // For 7 the result is 3 and the body runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val companion = h0.m_2.d
                    val fillWidth = androidx.compose.foundation.layout.c_2.c
                    val spacing = 8f
                    // spacing feeds both this column modifier and the padding of the optional
                    // element below, so changing it moves both.
                    val columnModifier = K8.a_2.K(fillWidth, 0f, 0f, spacing, 3)
                    val columnPolicy = v_2.a(G.j_2.c, h0.b_2.U, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = h0.a_2.d(composer, columnModifier)
                    val nodeFactory = G0.i.b
                    // Computed once and rechecked before every node this branch opens; when
                    // composer.a is not an f_2, V.e_2.K() is called and a NullPointerException is
                    // thrown.
                    val hasValidApplier = composer.a is V.f_2
                    if (!hasValidApplier) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    // Opens the column: when composer.O is true a node is created from
                    // nodeFactory, otherwise composer.p0() runs instead. The final
                    // composer.s(true) of the branch closes it.
                    composer.g0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // Policy, locals, key hash and modifier are written in this sequence; the box
                    // below reuses the same four setter values.
                    val setPolicy = G0.i.f
                    V.e_2.X(composer, columnPolicy, setPolicy)
                    val setLocals = G0.i.e
                    V.e_2.X(composer, columnLocals, setLocals)
                    val setKeyHash = G0.i.i
                    // The key hash is written only when composer.O is true or composer.Q() differs
                    // from the hash read before the node was opened.
                    if (composer.O || composer.Q() != columnKeyHash) {
                        F_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = G0.i.c
                    V.e_2.X(composer, columnMaterialized, setModifier)
                    val fillMax = androidx.compose.foundation.layout.c_2.a
                    // The box is opened inside the column, so the image and text become its
                    // children and the title after it is the column's next child.
                    val boxPolicy = o_2.e(h0.b_2.d, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.n()
                    val boxMaterialized = h0.a_2.d(composer, fillMax)
                    if (!hasValidApplier) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    V.e_2.X(composer, boxPolicy, setPolicy)
                    V.e_2.X(composer, boxLocals, setLocals)
                    if (composer.O || composer.Q() != boxKeyHash) {
                        F_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    V.e_2.X(composer, boxMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The painter and the text below are both placed through boxScope.a with the
                    // same center value.
                    val painter = B_2.X(2131231139, composer, 0)
                    val center = h0.b_2.e
                    p4.r_2.m(painter, boxScope.a(fillMax, center), null, E0.j_2.d, 0f, null, composer, 24624, 104)
                    // extraInfo is turned into the drawn value by a.a_2.X; its modifier combines a
                    // 98f size with a 12f padding argument.
                    y0.c_2.a(
                        a.a_2.X(extraInfo as String, composer),
                        boxScope.a(
                            androidx.compose.foundation.layout.c_2.g(K8.a_2.K(companion, 0f, 12f, 0f, 5), 98f),
                            center
                        ),
                        null, null, null, E0.j_2.b, 0f, null, 0, composer, 1572912, 952
                    )
                    // This group wraps the optional element. composer.s(false) closes it whether
                    // or not the element was emitted, so the calls balance for both flowState
                    // values.
                    composer.c0(-955836570)
                    if (!flowState) {
                        m4.a_2.f(
                            6, 0, composer,
                            androidx.compose.foundation.layout.c_2.g(
                                androidx.compose.foundation.layout.a_2.m(companion, spacing, spacing, 0f, 0f, 12),
                                16f
                            )
                        )
                    }
                    composer.s(false)
                    // Closes the box, so the title that follows belongs to the column.
                    composer.s(true)
                    val titleModifier = K8.a_2.K(fillMax, 14f, 0f, 0f, 6)
                    val titleColor = (composer.l(S.F_2.a) as D_2).f()
                    val textAlign = a1.i(5)
                    val titleStyle = o7.d_2.r(composer.l(P2_2.b) as O2_2)
                    N2_2.b(
                        title as String, titleModifier, titleColor, 0L, null, null, null, 0L, null, textAlign, 0L,
                        2, true, 2, 2, null, titleStyle, composer, 0, 28080, 34296
                    )
                    // Closes the column opened first in this branch.
                    composer.s(true)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as r_2
                // The same low-two-bit test as type 0 decides whether only composer.V() runs.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val companion = h0.m_2.d
                    // Each element in this branch is paired with a fixed string through
                    // androidx.compose.ui.layout.a_2.c: webinar_icon, webinar_icon_bg,
                    // webinar_title, webinar_date, webinar_button and webinar_lock.
                    val iconModifier = androidx.compose.ui.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.g(companion, 36f),
                        "webinar_icon"
                    )
                    // The icon, its 72f background and the title open no node in this branch, so
                    // they are emitted at the level invoke was called in.
                    x0_2.a(B_2.X(2131231232, composer, 0), null, iconModifier, U_2.x(composer).j(), composer, 432, 0)
                    val iconBackgroundModifier = androidx.compose.ui.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.g(companion, 72f),
                        "webinar_icon_bg"
                    )
                    val iconBackgroundColor = K_2.c(1040187391)
                    val circle = M.e_2.a
                    o_2.a(androidx.compose.foundation.a_2.b(iconBackgroundModifier, iconBackgroundColor, circle), composer, 0)
                    val titleModifier = androidx.compose.ui.layout.a_2.c(companion, "webinar_title")
                        .G(androidx.compose.foundation.layout.c_2.a)
                    val titleStyle = U_2.C(composer).c
                    val titleColor = U_2.x(composer).j()
                    val textAlign = a1.i(3)
                    N2_2.b(
                        title as String, titleModifier, titleColor, 0L, null, null, null, 0L, null, textAlign, 0L,
                        0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016
                    )
                    val dateModifier = androidx.compose.ui.layout.a_2.c(companion, "webinar_date")
                    val centerVertically = h0.b_2.S
                    val startArrangement = G.j_2.a
                    // The date row is the first node this branch opens. It holds the date icon, a
                    // spacer and the extraInfo text, and the composer.s(true) after that text
                    // closes it.
                    val dateRowPolicy = X_2.a(startArrangement, centerVertically, composer, 48)
                    val dateKeyHash = composer.P
                    val dateLocals = composer.n()
                    val dateMaterialized = h0.a_2.d(composer, dateModifier)
                    val nodeFactory = G0.i.b
                    val hasValidApplier = composer.a is V.f_2
                    if (!hasValidApplier) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = G0.i.f
                    V.e_2.X(composer, dateRowPolicy, setPolicy)
                    val setLocals = G0.i.e
                    V.e_2.X(composer, dateLocals, setLocals)
                    val setKeyHash = G0.i.i
                    if (composer.O || composer.Q() != dateKeyHash) {
                        F_2.s(dateKeyHash, composer, dateKeyHash, setKeyHash)
                    }
                    val setModifier = G0.i.c
                    V.e_2.X(composer, dateMaterialized, setModifier)
                    // smallIconSize 16f sets the date icon size and is reused as the first padding
                    // argument of the button text.
                    val smallIconSize = 16f
                    val dateIconModifier = androidx.compose.foundation.layout.c_2.g(companion, smallIconSize)
                    x0_2.a(
                        B_2.X(2131231132, composer, 0), null, dateIconModifier,
                        o7.a_2.e(U_2.x(composer), composer), composer, 432, 0
                    )
                    // smallSpacing 4f is shared by the spacer after the date icon, the button
                    // padding and the button text padding.
                    val smallSpacing = 4f
                    G.c_2.b(composer, androidx.compose.foundation.layout.a_2.m(companion, smallSpacing, 0f, 0f, 0f, 14))
                    val dateStyle = o7.d_2.c(U_2.C(composer))
                    val dateColor = o7.a_2.e(U_2.x(composer), composer)
                    N2_2.b(
                        extraInfo as String, null, dateColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, dateStyle, composer, 0, 0, 65530
                    )
                    composer.s(true)
                    // The button modifier applies a theme colour with M.e_2.a(40), then padding of
                    // smallSpacing. This row holds the button text, a spacer and the arrow box.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.ui.layout.a_2.c(companion, "webinar_button"),
                            U_2.x(composer).j(),
                            M.e_2.a(40)
                        ),
                        smallSpacing
                    )
                    val buttonRowPolicy = X_2.a(startArrangement, h0.b_2.R, composer, 0)
                    val buttonKeyHash = composer.P
                    val buttonLocals = composer.n()
                    val buttonMaterialized = h0.a_2.d(composer, buttonModifier)
                    if (!hasValidApplier) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    V.e_2.X(composer, buttonRowPolicy, setPolicy)
                    V.e_2.X(composer, buttonLocals, setLocals)
                    if (composer.O || composer.Q() != buttonKeyHash) {
                        F_2.s(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    V.e_2.X(composer, buttonMaterialized, setModifier)
                    val buttonTextModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.i(companion, smallSpacing),
                        smallIconSize, 0f, 0f, 0f, 14
                    )
                    // The label is read from a string resource through v0_2.V and coloured with
                    // U_2.x(composer).h(), unlike the .j() colour used for the icons.
                    val buttonText = v0_2.V(2131886957, composer)
                    val buttonStyle = o7.d_2.c(U_2.C(composer))
                    N2_2.b(
                        buttonText, buttonTextModifier, U_2.x(composer).h(), 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, buttonStyle, composer, 48, 0, 65528
                    )
                    G.c_2.b(composer, androidx.compose.foundation.layout.a_2.m(companion, 12f, 0f, 0f, 0f, 14))
                    // The arrow box is nested in the button row. The two composer.s(true) calls
                    // after the arrow close the box first and then the row.
                    val arrowBoxModifier = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.g(companion, 24f),
                        z7.l.m0(composer), circle, 4
                    )
                    val arrowBoxPolicy = o_2.e(h0.b_2.d, false)
                    val arrowBoxKeyHash = composer.P
                    val arrowBoxLocals = composer.n()
                    val arrowBoxMaterialized = h0.a_2.d(composer, arrowBoxModifier)
                    if (!hasValidApplier) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    V.e_2.X(composer, arrowBoxPolicy, setPolicy)
                    V.e_2.X(composer, arrowBoxLocals, setLocals)
                    if (composer.O || composer.Q() != arrowBoxKeyHash) {
                        F_2.s(arrowBoxKeyHash, composer, arrowBoxKeyHash, setKeyHash)
                    }
                    V.e_2.X(composer, arrowBoxMaterialized, setModifier)
                    val arrowModifier = androidx.compose.foundation.layout.b_2.a.a(companion, h0.b_2.w)
                    x0_2.a(B_2.X(2131231123, composer, 0), null, arrowModifier, U_2.x(composer).j(), composer, 48, 0)
                    composer.s(true)
                    composer.s(true)
                    // The lock element is emitted only when flowState is false. It comes after
                    // both rows are closed, and no node is opened for it here.
                    if (!flowState) {
                        val lockModifier = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.g(
                                androidx.compose.ui.layout.a_2.c(companion, "webinar_lock"),
                                32f
                            ),
                            U_2.x(composer).f(),
                            circle
                        )
                        // lockPadding 8f is passed both to the inner padding call and to m4.a_2.P.
                        val lockPadding = 8f
                        m4.a_2.f(
                            0, 0, composer,
                            m4.a_2.P(
                                androidx.compose.foundation.layout.a_2.i(lockModifier, lockPadding),
                                lockPadding, null, 0L, 0L, 30
                            )
                        )
                    }
                }
                return Unit
            }
            else -> {
                val composer = composerArg as r_2
                // This branch masks with 11 (binary 1011) instead of 3. For changedArg 6, 6 and 11
                // is 2, so composer.G() is consulted. For 10 the result is 10 and the grid is
                // always drawn.
                if (((changedArg as Number).toInt() and 11) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val companion = h0.m_2.d
                    // flowState selects between the two width modifiers for the grid and each row
                    val columnModifier = androidx.compose.foundation.layout.c_2.a.G(
                        if (flowState) A0.b_2.I(companion, 1f) else androidx.compose.foundation.layout.c_2.m(companion)
                    )
                    // Outer column node; every row is its child, and the last composer.s(true)
                    // closes it.
                    val columnPolicy = v_2.a(G.j_2.c, h0.b_2.U, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = h0.a_2.d(composer, columnModifier)
                    val columnNodeFactory = G0.i.b
                    val hasValidApplier = composer.a is V.f_2
                    if (!hasValidApplier) {
                        V.e_2.K()
                        throw NullPointerException()
                    }
                    composer.g0()
                    if (composer.O) {
                        composer.m(columnNodeFactory)
                    } else {
                        composer.p0()
                    }
                    V.e_2.X(composer, columnPolicy, G0.i.f)
                    V.e_2.X(composer, columnLocals, G0.i.e)
                    val columnSetKeyHash = G0.i.i
                    if (composer.O || composer.Q() != columnKeyHash) {
                        F_2.s(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                    }
                    V.e_2.X(composer, columnMaterialized, G0.i.c)
                    // This group surrounds the row loop and is closed by composer.s(false) after
                    // it. An empty rows list still opens and closes this group and the column,
                    // with no rows drawn.
                    composer.c0(924856020)
                    // rows is cast to a list of lists, and each inner list is cast to
                    // List<GridCell> before its cells are drawn.
                    for (row in (title as GridData).rows as List<List<*>>) {
                        val rowModifier = androidx.compose.foundation.layout.c_2.a.G(
                            if (flowState) A0.b_2.I(companion, 1f) else androidx.compose.foundation.layout.c_2.m(companion)
                        )
                        // Each row opens its own node with the same steps as the column. For 2
                        // rows of 3 cells, one invoke opens 1 column, 2 rows and 6 cell boxes.
                        val rowPolicy = X_2.a(G.j_2.a, h0.b_2.R, composer, 0)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.n()
                        val rowMaterialized = h0.a_2.d(composer, rowModifier)
                        val rowNodeFactory = G0.i.b
                        if (!hasValidApplier) {
                            V.e_2.K()
                            throw NullPointerException()
                        }
                        composer.g0()
                        if (composer.O) {
                            composer.m(rowNodeFactory)
                        } else {
                            composer.p0()
                        }
                        V.e_2.X(composer, rowPolicy, G0.i.f)
                        V.e_2.X(composer, rowLocals, G0.i.e)
                        val rowSetKeyHash = G0.i.i
                        if (composer.O || composer.Q() != rowKeyHash) {
                            F_2.s(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                        }
                        V.e_2.X(composer, rowMaterialized, G0.i.c)
                        // This inner group surrounds one row's cells and is closed by
                        // composer.s(false) before the row node itself is closed.
                        composer.c0(-1870864639)
                        for (cell in row as List<GridCell>) {
                            // Every cell gets the same modifier built from h5.b_2.G over
                            // A0.b_2.J(companion, 1f), so all cells in a row receive identical
                            // arguments.
                            val cellModifier = h5.b_2.G(A0.b_2.J(companion, 1f))
                            val cellPolicy = o_2.e(h0.b_2.d, false)
                            val cellKeyHash = composer.P
                            val cellLocals = composer.n()
                            val cellMaterialized = h0.a_2.d(composer, cellModifier)
                            val cellNodeFactory = G0.i.b
                            if (!hasValidApplier) {
                                V.e_2.K()
                                throw NullPointerException()
                            }
                            composer.g0()
                            if (composer.O) {
                                composer.m(cellNodeFactory)
                            } else {
                                composer.p0()
                            }
                            V.e_2.X(composer, cellPolicy, G0.i.f)
                            V.e_2.X(composer, cellLocals, G0.i.e)
                            val cellSetKeyHash = G0.i.i
                            if (composer.O || composer.Q() != cellKeyHash) {
                                F_2.s(cellKeyHash, composer, cellKeyHash, cellSetKeyHash)
                            }
                            V.e_2.X(composer, cellMaterialized, G0.i.c)
                            // Cell content is delegated to extraInfo's p, which receives the box
                            // scope, the GridCell, the composer and the constant 6, once per cell.
                            val boxScope = androidx.compose.foundation.layout.b_2.a
                            (extraInfo as mc.m_2).p(boxScope, cell, composer, 6)
                            // Closes the cell box before the next cell opens.
                            composer.s(true)
                        }
                        composer.s(false)
                        composer.s(true)
                    }
                    // Closes the row-loop group and then the outer column.
                    composer.s(false)
                    composer.s(true)
                }
                return Unit
            }
        }
    }
}
