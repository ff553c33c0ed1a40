/*
 * Row button content that shows the buttonTextPlay string resource in a single Text.
 */
package auth

import G.RowScope
import S.Text
import androidx.compose.runtime.Composable
import com.torvitor.android.R
import fa.stringResource

internal val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.buttonTextPlay))
}
