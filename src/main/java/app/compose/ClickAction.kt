/*
 * Calls onClick with the stored index when invoked. Both branches of kind make the same call, so
 * kind does not change the result.
 */
package app.compose

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ClickAction(
    private val index: Int,
    private val kind: Int,
    private val onClick: Function1<Int, Unit>
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val click = onClick
                click.invoke(index)
            }
            else -> {
                val click = onClick
                click.invoke(index)
            }
        }
    }
}
