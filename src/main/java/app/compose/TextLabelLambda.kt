/*
 * Stores every argument of one FieldFunctions.textLabel call and repeats it on each invoke.
 * changedFlags, with bit 0 set, go through V.e_2.b0, and defaultFlags are passed unchanged. The
 * changed argument is unused.
 */
package app.compose

import androidx.compose.ui.Modifier
import fields.FieldFunctions
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class TextLabelLambda(
    private val text: String,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val singleLine: Boolean,
    private val onValueChange: Function1<String, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<V.r_2, Int, Unit> {

    override fun invoke(composer: V.r_2, changed: Int) {
        val flags = V.e_2.b0(changedFlags or 1)
        FieldFunctions.textLabel(
            text,
            enabled,
            modifier,
            singleLine,
            onValueChange,
            composer,
            flags,
            defaultFlags
        )
    }
}
