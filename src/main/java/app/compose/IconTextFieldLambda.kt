/*
 * Holds every argument of one ToolbarComponents.iconTextField call and repeats that call each time
 * it is invoked with a composer. The changed argument is not used.
 */
package app.compose

import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import toolbar.ToolbarComponents

class IconTextFieldLambda(
    private val modifier: Modifier,
    private val colors: t0.c_2,
    private val containerColor: Long,
    private val text: String,
    private val textStyle: P0.J_2,
    private val fontSize: Long,
    private val hint: String,
    private val textStyleAlt: P0.J_2,
    private val letterSpacing: Long,
    private val singleLine: Boolean,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val onIconClick: Function0<Unit>,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int
) : Function2<V.r_2, Int, Unit> {

    override fun invoke(composer: V.r_2, changed: Int) {
        // With thirteen value parameters at three bits each, the change bits need two ints. Only
        // the first gets bit 0 forced on before V.e_2.b0, the second goes through b0 as stored,
        // and defaultFlags is passed unchanged.
        val flags = V.e_2.b0(changedFlags or 1)
        val flags2 = V.e_2.b0(changedFlags2)
        ToolbarComponents.iconTextField(
            modifier,
            colors,
            containerColor,
            text,
            textStyle,
            fontSize,
            hint,
            textStyleAlt,
            letterSpacing,
            singleLine,
            enabled,
            onClick,
            onIconClick,
            composer,
            flags,
            flags2,
            defaultFlags
        )
    }
}
