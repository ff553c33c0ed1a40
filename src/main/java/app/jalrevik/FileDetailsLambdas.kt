/*
 * Holds one shared composable lambda, created once with the object, that shows the lists_unlock
 * string as text.
 */
package app.jalrevik

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

/** The detail screens' icon button content (webinar's ActionLambda, kind 1): the unlock label. */
object FileDetailsLambdas {
    /**
     * JvmField exposes the lambda as a plain static field to Java callers.
     */
    @JvmField
    val buttonContent: @Composable () -> Unit = { Text(stringResource(R.string.lists_unlock)) }
}
