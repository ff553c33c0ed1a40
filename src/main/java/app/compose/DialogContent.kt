/*
 * Draws the top bar's contents: a back icon button tagged backIcon, a title tagged title when one
 * is given, and a box tagged textButtonOrLockIcon whose content depends on the flags. These tags
 * are the names a constraint set looks up. Each conditional region opens a group with a fixed key
 * through c0 and closes it with s(false), whichever branch runs.
 */
package app.compose

import V.*

/**
 * Top bar content: back icon button, optional title and a trailing slot that shows
 * either a text button, a lock icon or nothing.
 */
class DialogContent(
    val onClick: () -> Unit,
    val title: String?,
    val titleColor: Long,
    val textStyle: P0.J_2,
    val iconTint: t0.c_2,
    val iconSize: Long,
    val showAction: Boolean,
    val onAction: (() -> Unit)?,
    val showProgress: Boolean,
    val actionTitle: String?,
    val actionSize: Long,
    val actionStyle: P0.J_2
) : Function2<V.r_2?, Int, Unit> {

    override fun invoke(p1: V.r_2?, p2: Int) {
        val composer = p1 as V.r_2
        val changed = p2
        // The whole body is skipped through composer.V() only when the low two bits of changed
        // equal 2 and composer.G() returns true; for example, changed 6 gives 6 and 3 = 2.
        if ((changed and 0x3) == 2 && composer.G()) composer.V() else {
            val modifier = h0.m_2.d
            val backIconModifier = F8.b_2.z0(androidx.compose.foundation.layout.a_2.m(modifier, 0f, 0f, 20f, 0f, 11), "backIcon")
            val icon = d0.b_2.c(2114119039, ColorTextLambda(iconTint, iconSize, 1), composer)
            S.v0_2.a(onClick, backIconModifier, false, null, icon, composer, 24576, 12)
            composer.c0(-1035550723)
            // A null or empty title emits no text, but the surrounding group is still opened and
            // closed.
            if (title != null && title.isNotEmpty()) {
                S.N2_2.b(
                    title, F8.b_2.z0(modifier, "title"), titleColor, 0L,
                    null, null, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55288
                )
            }
            composer.s(false)

            // Box holding the trailing text button or lock icon.
            val modifier2 = F8.b_2.z0(androidx.compose.foundation.layout.a_2.m(modifier, 0f, 0f, 16f, 0f, 11), "textButtonOrLockIcon")
            val measurePolicy = G.o_2.e(h0.b_2.N, false)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = h0.a_2.d(composer, modifier2)
            val nodeFactory = G0.i.b
            // Emitting the box node needs composer.a to be a V.f_2; otherwise V.e_2.K() runs and a
            // NullPointerException is thrown.
            if (composer.a !is V.f_2) {
                V.e_2.K()
                throw NullPointerException()
            }
            composer.g0()
            // When composer.O is true a new node is built from nodeFactory; otherwise
            // composer.p0() is called instead.
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.p0()
            }
            V.e_2.X(composer, measurePolicy, G0.i.f)
            V.e_2.X(composer, localMap, G0.i.e)
            val setCompositeKeyHash = G0.i.i
            // The hash setter runs only while composer.O is true or when the value read from Q()
            // differs from compositeKeyHash.
            if (composer.O || composer.Q() != compositeKeyHash) {
                N.F_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            V.e_2.X(composer, materializedModifier, G0.i.c)
            // showAction takes precedence over showProgress. If showAction is set but onAction is
            // null, the box stays empty.
            if (showAction) {
                composer.c0(1987444572)
                if (onAction != null) {
                    val function = d0.b_2.c(384284077,
                        TextButtonLabel(actionTitle, actionSize, actionStyle),
                        composer
                    )
                    S.U_2.n(onAction, null, false, null,
                        null, null, function, composer, 805306368, 510)
                }
                composer.s(false)
            } else if (showProgress) {
                composer.c0(1987461976)
                m4.AuthUtils.LockIcon(0, 1, composer, null)
                composer.s(false)
            } else {
                composer.c0(1481802612)
                composer.s(false)
            }
            composer.s(true)
        }
    }
}
