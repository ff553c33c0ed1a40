/*
 * Draws a track's drag handle: an icon shown only while dragging, then a fixed-width rounded
 * surface that holds TrackDragLabel. On each global layout the surface writes its window y
 * position into yPositionState through WindowPositionUpdater. The label receives that same state,
 * so it reads the position the surface last reported, along with the drag offset and the track
 * title.
 */
package app.playlist.details

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.torvitor.android.data.source.newtwork.response.DareFile
import androidx.compose.ui.res.painterResource

@Composable
fun TrackDragHandleContent(
    track: DareFile,
    isDragging: Boolean,
    yPositionState: MutableFloatState,
    dragOffset: Float,
) {
    val title = track.title
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isDragging) {
            Icon(
                painter = painterResource(2131231164),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The start padding drops from 10dp to 0dp while dragging, the only time the icon is drawn
        // before the surface.
        val animatedDragContentModifier = Modifier
            .padding(
                start = if (isDragging) 0.dp else 10.dp,
                top = 10.dp,
                bottom = 10.dp
            )
            .width(108.dp)
        // Remembered without keys, so the updater keeps writing to the first yPositionState it
        // received, even if a different state object is passed later.
        val onPositioned = remember { WindowPositionUpdater(yPositionState, 0) }
        Surface(
            modifier = animatedDragContentModifier.onGloballyPositioned(onPositioned),
            shape = RoundedCornerShape(10.dp)
        ) {
            TrackDragLabel(dragOffset, title, yPositionState)
        }
    }
}
