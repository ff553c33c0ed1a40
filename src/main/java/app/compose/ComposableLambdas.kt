/*
 * Keeps one ready-made composable lambda, the reminder card button's change-time label, and
 * exposes it as an untyped field.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

/** Composable lambdas the decompiled pieces take ready-made. */
object ComposableLambdas {
    /**
     * Built once with the object, so every reader gets the same instance and Compose sees it as
     * unchanged across recompositions.
     */
    private val changeTime: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.reminder_change_time)) }

    /**
     * The label of the reminder card's button (InfoCardContent): change the reminder's time. A
     * composable lambda of a RowScope, held as Any: Kotlin's cast to a function type checks the
     * arity, which Compose's lambdas report as 2 whatever they take.
     */
    @JvmField
    val buttonContent: Any = changeTime
}
