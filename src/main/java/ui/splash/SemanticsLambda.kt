/*
 * Semantics block that forwards each receiver, together with its stored properties, to A_2.a.
 */
package ui.splash

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import i1.A_2
import i1.y_2

class SemanticsLambda(
    private val properties: y_2,
    private val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        A_2.a(receiver, properties)
    }
}
