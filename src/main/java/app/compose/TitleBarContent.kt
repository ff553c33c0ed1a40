/*
 * Emits a box tagged "backIcon" that runs navigationIcon, then the title text tagged "title" when
 * it is non-empty. Last comes a box tagged "textButtonOrLockIcon" that runs actions when actions
 * is not null. Each box goes through the same node setup of measure policy, locals, key hash and
 * modifier. Each is closed by s(true) right after its content, so the title sits outside both
 * boxes. The whole body is skipped when bits 0 and 1 of changed equal 2 and G() returns true.
 */
package app.compose

import S.N2_2
import dialogs.ConfirmDialogKt
import V.*
import h0.G

class TitleBarContent(
    val title: String?,
    val color: Long,
    val textStyle: P0.J_2,
    val navigationIcon: Function2<Any?, Any?, Any?>,
    val actions: Function2<Any?, Any?, Any?>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val composerImpl = composer as V.r_2
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.G()) {
            composerImpl.V()
        } else {
            val companion = h0.m_2.d
            // Box node holding the navigation icon
            val iconModifier = ConfirmDialogKt.testTag(companion, "backIcon")
            // The two boxes differ in the h0.b_2 value given to G.o_2.e: v here and N for the
            // actions box.
            val iconPolicy = G.o_2.e(h0.b_2.v, false)
            val iconKeyHash = composerImpl.P
            val iconLocals = composerImpl.n()
            val iconMaterialized = h0.a_2.d(composerImpl, iconModifier)
            val constructor = G0.i.b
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
            V.e_2.X(composerImpl, iconPolicy, setMeasurePolicy)
            val setLocals = G0.i.e
            V.e_2.X(composerImpl, iconLocals, setLocals)
            val setKeyHash = G0.i.i
            if (composerImpl.O || composerImpl.Q() != iconKeyHash) {
                N.F_2.s(iconKeyHash, composerImpl, iconKeyHash, setKeyHash)
            }
            val setModifier = G0.i.c
            V.e_2.X(composerImpl, iconMaterialized, setModifier)
            navigationIcon.invoke(composerImpl, 0)
            // This closes the icon box before the title is emitted, so the title does not end up
            // inside it.
            composerImpl.s(true)
            composerImpl.c0(-1035476739)
            val title = this.title
            // Both null and empty titles skip the text, while the c0 and s(false) around the check
            // still run.
            if (!title.isNullOrEmpty()) {
                // color and textStyle come from the constructor rather than from the scheme and
                // typography lookups used elsewhere in this package.
                N2_2.b(
                    title, ConfirmDialogKt.testTag(companion, "title"), color, 0L, null, null, null, 0L, null, null,
                    0L, 2, false, 1, 0, null, textStyle, composerImpl, 0, 3120, 55288,
                )
            }
            composerImpl.s(false)
            // Box node holding the trailing actions
            val actionsModifier = ConfirmDialogKt.testTag(companion, "textButtonOrLockIcon")
            val actionsPolicy = G.o_2.e(h0.b_2.N, false)
            val actionsKeyHash = composerImpl.P
            val actionsLocals = composerImpl.n()
            val actionsMaterialized = h0.a_2.d(composerImpl, actionsModifier)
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
            V.e_2.X(composerImpl, actionsPolicy, setMeasurePolicy)
            V.e_2.X(composerImpl, actionsLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != actionsKeyHash) {
                N.F_2.s(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash)
            }
            V.e_2.X(composerImpl, actionsMaterialized, setModifier)
            composerImpl.c0(1987516022)
            // A null actions leaves the second box empty, but the box is still emitted with its
            // test tag.
            actions?.invoke(composerImpl, 0)
            composerImpl.s(false)
            // s(false) closes the c0 bracket around actions, and s(true) then closes the actions
            // box.
            composerImpl.s(true)
        }
        return Unit
    }
}
