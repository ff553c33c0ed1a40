/*
 * Holds every argument of one ToolbarComponents.toolbar call and repeats that call each time it is
 * invoked with a composer, whatever changed value it receives.
 */
package app.compose

import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import toolbar.ToolbarComponents

class ToolbarLambda2(
    private val modifier: Modifier,
    private val onLeadingIconClick: Function0<Unit>,
    private val leadingIcon: Function2<V.r_2, Int, Unit>?,
    private val trailingIcon: Function2<V.r_2, Int, Unit>?,
    private val placeholder: String,
    private val textStyle: P0.J_2,
    private val containerColor: Long,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<V.r_2, Int, Unit> {

    override fun invoke(composer: V.r_2, changed: Int) {
        // Only changedFlags get bit 0 forced on before V.e_2.b0; defaultFlags pass through as
        // stored.
        val flags = V.e_2.b0(changedFlags or 1)
        ToolbarComponents.toolbar(
            modifier,
            onLeadingIconClick,
            leadingIcon,
            trailingIcon,
            placeholder,
            textStyle,
            containerColor,
            composer,
            flags,
            defaultFlags
        )
    }
}
