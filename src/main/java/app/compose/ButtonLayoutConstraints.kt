package app.compose

import i1.*

/**
 * Constraint lambdas that place one element relative to two references.
 * Kind 0: title between the back icon and the trailing action.
 * Kind 1: play/unlock button below the file name.
 * Other kinds: progress indicator above the progress text.
 */
class ButtonLayoutConstraints(
    val backIcon: i1.g_2,
    val textButtonOrLockIcon: i1.g_2,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val layout = (p1 as i1.f_2)
        when (kind) {
            0 -> {
                val backIcon = backIcon
                val textButtonOrLockIcon = textButtonOrLockIcon

                // The title starts at the back icon's end and ends 16 before the trailing action's
                // start, so it never overlaps either neighbour.
                A9.a_2.c0(layout.d, backIcon.d, 0f, 6)
                val parent = layout.c
                T4.a_2.z(layout.e, parent.c, 0f, 6)
                T4.a_2.z(layout.g, parent.e, 0f, 6)
                A9.a_2.c0(layout.f, textButtonOrLockIcon.b, 16f, 4)
                // The width and height are set after the anchors so that they resolve between the
                // linked edges rather than to fixed sizes.
                layout.c(i1.v_2(i1.u_2.e))
                layout.b(i1.v_2(i1.u_2.v))
            }
            1 -> {
                // The constructor fields are reused under other names, so here backIcon holds the
                // file name and textButtonOrLockIcon the play/unlock button.
                val fileName = backIcon
                val playUnlockButton = textButtonOrLockIcon

                T4.a_2.z(layout.e, fileName.e, 16f, 4)
                // The bottom is linked 48 above the second reference's top, leaving a fixed gap
                // between the two.
                T4.a_2.z(layout.g, playUnlockButton.c, 48f, 4)
                layout.c(i1.v_2(i1.u_2.i))
                layout.b(i1.v_2(i1.u_2.e))
            }
            else -> {
                // The fields are reused again: the first holds the progress text and the second
                // the progress indicator.
                val progressText = backIcon
                val progressIndicator = textButtonOrLockIcon

                val parent = layout.c
                A9.a_2.c0(layout.d, parent.b, 0f, 6)
                A9.a_2.c0(layout.f, progressText.b, 12f, 4)
                T4.a_2.z(layout.e, parent.c, 0f, 6)
                T4.a_2.z(layout.g, progressIndicator.c, 12f, 4)
                layout.c(i1.v_2(i1.u_2.e))
                layout.b(i1.v_2(i1.u_2.v))
            }
        }
    }
}
