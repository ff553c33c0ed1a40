/*
 * Supplies the row content of a button: the playlist add action string, end-aligned, with color
 * and text style taken from the current MaterialTheme. The RowScope receiver means it can only be
 * called inside a row scope.
 */
package app.playlist.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.torvitor.android.R

object TextButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.playlist_add_action),
            modifier = Modifier,
            color = MaterialTheme.colorScheme.f(),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.c
        )
    }
}
