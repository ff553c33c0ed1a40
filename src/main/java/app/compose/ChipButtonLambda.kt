/*
 * Replays a ChipComponents.Chip call. Chip builds this object at its end and stores it in scope.d,
 * using its resolved selected, trailing icon and colors values. When Chip has replaced those with
 * defaults, a replay uses the replaced values, not the caller's.
 */
package app.compose

import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class ChipButtonLambda(
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier,
    private val selected: Boolean,
    private val leadingIcon: Function2<V.r_2, Int, Unit>?,
    private val trailingIcon: Function2<V.r_2, Int, Unit>?,
    private val colors: F.m_2?,
    private val containerColor: Long,
    private val contentColor: Long,
    private val changedFlags: Int
) : Function2<V.r_2, Int, Unit> {

    override fun invoke(composer: V.r_2, changed: Int) {
        // Only the stored changedFlags, with bit 0 set, reach V.e_2.b0; the changed argument
        // passed to invoke is not used.
        val flags = V.e_2.b0(changedFlags or 1)
        ChipComponents.Chip(
            enabled,
            onClick,
            modifier,
            selected,
            leadingIcon,
            trailingIcon,
            colors,
            containerColor,
            contentColor,
            composer,
            flags
        )
    }
}
