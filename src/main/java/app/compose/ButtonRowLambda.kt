/*
 * Holds every argument of one FieldFunctions.buttonRow call and repeats that same call each time
 * it is invoked with a composer.
 */
package app.compose

import androidx.compose.ui.Modifier
import fields.FieldFunctions
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ButtonRowLambda(
    private val title: String,
    private val onClick: Function1<Any, Unit>,
    private val onLongClick: Function0<Unit>,
    private val colors: qe.f_2,
    private val modifier: Modifier,
    private val subtitle: String,
    private val maxLines: Int,
    private val onSecondaryClick: Function0<Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<V.r_2, Int, Unit> {

    override fun invoke(composer: V.r_2, changed: Int) {
        // The changed argument is ignored: the stored changedFlags, with bit 0 forced on, go
        // through V.e_2.b0, while defaultFlags are passed as stored.
        val flags = V.e_2.b0(changedFlags or 1)
        FieldFunctions.buttonRow(
            title,
            onClick,
            onLongClick,
            colors,
            modifier,
            subtitle,
            maxLines,
            onSecondaryClick,
            composer,
            flags,
            defaultFlags
        )
    }
}
