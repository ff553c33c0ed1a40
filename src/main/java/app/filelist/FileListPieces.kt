/*
 * Compose parts of a product's file screen: a collapsible header, its toggle and the file rows.
 * The caller drives collapsing: isCollapsed comes in as a parameter, and the toggle only reports
 * taps. Each row works out from playingState alone whether it holds the playing file, so rows
 * redraw when that data changes. A tap on a row's body and a tap on its button go to different
 * callbacks.
 */
package app.filelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mediaplayer.PlayerState
import app.ui.color.PlayingData
import coil.compose.AsyncImage
import com.google.android.gms.internal.play_billing.B_2
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Product

// The file list's parts that FileListContent lays out.
/** The product's cover ([imageModifier] measures it) and, unless [isCollapsed], its description. */
@Composable
fun ProductHeader(product: Product, imageModifier: Modifier, isCollapsed: Boolean) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // When collapsed, the column is left empty, so the header takes no height and the list
        // gains the room.
        if (!isCollapsed) {
            // The 160 dp cap comes after the caller's modifier, so it bounds whatever size that
            // modifier sets.
            AsyncImage(product.imageUrl, contentDescription = null, modifier = imageModifier.heightIn(max = 160.dp))
            Text(product.description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** The list's label, with a button that shows or hides the product's header. */
@Composable
fun CollapseExpandButton(categoryName: String, onCollapseButtonClick: () -> Unit, isCollapsed: Boolean) {
    // The whole label row is one button, so a tap on the name also toggles the header.
    TextButton(onClick = onCollapseButtonClick) {
        Text(categoryName, style = MaterialTheme.typography.labelLarge)
        // The arrow points down while collapsed, showing that a tap will expand the header.
        Icon(if (isCollapsed) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp, contentDescription = null)
    }
}

/**
 * The product's files, at least [listHeight] dp high: a row opens the file ([onAction]), its button
 * plays it, or asks to unlock a locked one ([onSelectFile]).
 */
@Composable
fun FileList(
    product: Product,
    listHeight: Float,
    playingState: PlayingData,
    onAction: (DareFile) -> Unit,
    onSelectFile: (DareFile) -> Unit,
    modifier: Modifier,
) {
    // listHeight is read as dp: 400f gives at least 400 dp even when there is only one file.
    LazyColumn(modifier.heightIn(min = listHeight.dp).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(product.files) { file ->
            Surface(Modifier.fillMaxWidth().clickable { onAction(file) }, tonalElevation = 2.dp) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The weight gives the texts the width left after the button, so the button
                    // keeps its full size.
                    Column(Modifier.weight(1f)) {
                        Text(file.name, style = MaterialTheme.typography.titleMedium)
                        Text(file.description, style = MaterialTheme.typography.bodyMedium)
                    }
                    // For example, the same id while Buffering shows the pause label; the same id
                    // while paused, or another file playing, shows play.
                    val playing = playingState.fileId == file.id &&
                        (playingState.playerState == PlayerState.Play || playingState.playerState == PlayerState.Buffering)
                    // B_2.S is the same call that DareFile.isUnlocked wraps; both branches send
                    // onSelectFile, and only the label differs.
                    if (B_2.S(file)) {
                        Button(onClick = { onSelectFile(file) }) { Text(stringResource(if (playing) R.string.lists_pause else R.string.lists_play)) }
                    } else {
                        TextButton(onClick = { onSelectFile(file) }) { Text(stringResource(R.string.lists_unlock)) }
                    }
                }
            }
        }
    }
}
