/*
 * Adapts a playlist's state and files to the names the row code reads, and draws one playlist row.
 * DareFile.duration scales seconds to milliseconds, for example 90 gives 90000. PlaylistTrackRow
 * wraps TrackItemContent in a moved, shaded surface. The DrawScope extension i draws an arc from
 * twelve o'clock clockwise, sweeping 360 × percent degrees; for example, 0.25 sweeps 90 degrees to
 * three o'clock.
 */
package app.playlist.details

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.mediaplayer.FileItemState
import app.ui.color.PlayingData
import com.torvitor.android.data.source.newtwork.response.DareFile

// The decompiled playlist row's names for what the playlist's state and files hold.
/** A row's click: [FileClickAction] sends the file's click to the view model. */
typealias TrackItemAction = FileClickAction

/** What the player plays now. */
val PlaylistDetailsViewState.mediaState: PlayingData get() = playingData

/** Whether files are being removed from the playlist. */
val PlaylistDetailsViewState.isEditMode: Boolean get() = isEdit

/** The file's length in milliseconds. */
val DareFile.duration: Long get() = fileDuration * 1000L

/** The title a dragged file shows. */
val DareFile.title: String get() = name

/** The playlist row's composables under the name the decompiled row calls (`B_2`). */
object TrackItems {
    /**
     * S and d only forward to B_2. d adds the current composer and a change mask of 0, so it must
     * be called during composition.
     */
    fun S(file: DareFile): Boolean = com.google.android.gms.internal.play_billing.B_2.S(file)

    /** One file of the playlist, re-run through [FileItemContent] when it recomposes. */
    @Composable
    fun d(
        file: DareFile,
        isAlternate: Boolean,
        duration: Long,
        dragOffset: Float,
        enabled: Boolean,
        onClick: () -> Any?,
        modifier: Modifier,
        state: FileItemState,
        isEditMode: Boolean,
        onDelete: () -> Any?,
    ) = com.google.android.gms.internal.play_billing.B_2.d(
        file, isAlternate, duration, dragOffset, enabled, onClick, modifier, state, isEditMode, onDelete, currentComposer, 0
    )
}

/**
 * One file of the playlist: moved by [dragOffset] while it is dragged, every other row a shade
 * apart; a tap (or, in edit mode, its remove button) goes to [onClick] or [onDelete].
 */
@Composable
fun PlaylistTrackRow(
    file: DareFile,
    isAlternate: Boolean,
    duration: Long,
    dragOffset: Float,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    state: FileItemState,
    isEditMode: Boolean,
    onDelete: () -> Unit,
) {
    // graphicsLayer moves the row by dragOffset pixels at draw time only, so layout and
    // neighbouring rows stay put. The caller's modifier sits inside the layer and moves with the
    // row.
    Box(Modifier.graphicsLayer { translationY = dragOffset }.then(modifier)) {
        // Alternate rows get 2 dp of tonal elevation, which tints their surface, giving the
        // striped look.
        Surface(tonalElevation = if (isAlternate) 2.dp else 0.dp) {
            // In edit mode the row shows as selected and a tap calls onDelete; otherwise a tap
            // calls onClick.
            TrackItemContent(
                track = file,
                mod_dur = duration,
                isSelected = isEditMode,
                onItemClick = if (isEditMode) onDelete else onClick,
                modifier = Modifier,
                state = state,
                enabled = enabled,
            )
        }
    }
}

/**
 * A ring's arc under the decompiled name (LazyListDragContent's kind 1): from the top, clockwise,
 * [percent] of the whole ring (0 to 1).
 */
internal fun androidx.compose.ui.graphics.drawscope.DrawScope.i(
    brush: androidx.compose.ui.graphics.Brush,
    percent: Float,
    topLeft: androidx.compose.ui.geometry.Offset,
    size: androidx.compose.ui.geometry.Size,
    alpha: Float,
    style: androidx.compose.ui.graphics.drawscope.DrawStyle,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?,
    blendMode: androidx.compose.ui.graphics.BlendMode,
) = drawArc(brush, -90f, 360f * percent, false, topLeft, size, alpha, style, colorFilter, blendMode)
