/*
 * Draws a dragged track's title as the label inside its drag handle. The drag offset and the
 * handle's position are taken as arguments but never reach what is drawn.
 */
package app.playlist.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The dragged file's title in its handle. The handle's caller passes the drag's offset and the
 * handle's place in the window ([TrackDragHandleContent] keeps it up to date); the title needs neither.
 */
@Composable
fun TrackDragLabel(dragOffset: Float, title: String, yPosition: MutableFloatState) {
    // A single line that ends in an ellipsis keeps the handle's height fixed, however long the
    // title is.
    Text(title, Modifier.padding(8.dp), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelLarge)
}
