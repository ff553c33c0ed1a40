/*
 * Builds playlist cover tiles whose picture scrolls as the tile moves down the screen. Each
 * composable remembers a float state for the tile's position and passes it, with the screen height
 * in pixels, to the content lambda that draws the tile. The suppression lets this file construct
 * Compose runtime's ParcelableSnapshotMutableFloatState directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.compose.DareFileTitleLambda
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Playlist

// The first commit's cover tiles where the playlists are drawn: each tile's picture scrolls within
// it as the tile moves down the screen (its window y over the screen's height).

/** The screen's height in pixels, over which a tile's y gives how far its picture is scrolled. */
@Composable
private fun screenHeightPx(): Float = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

/** A playlist's card with its cover (PlaylistContent kind 3), as the add-to-playlist rows show it. */
@Composable
fun PlaylistCoverCard(playlist: Playlist) {
    // remember keeps one state per tile across recompositions, so the position is not lost; it
    // starts at 0 before the tile is placed.
    val position = remember { ParcelableSnapshotMutableFloatState(0f) }
    // The current composer and a change mask of 0 are passed, so this must run inside composition.
    PlaylistContent(playlist, position, screenHeightPx()).invoke(currentComposer, 0)
}

/** The playlist details' title tile (DareFileTitleLambda): the playlist's picture, or its first file's when it has none. */
@Composable
fun PlaylistTitleTile(playlist: Playlist, firstFile: DareFile?) {
    val position = remember { ParcelableSnapshotMutableFloatState(0f) }
    // The first argument is playlist.image.isEmpty(), which tells the tile to use the first file's
    // picture instead.
    DareFileTitleLambda(playlist.image.isEmpty(), firstFile, playlist.image, position, screenHeightPx()).invoke(currentComposer, 0)
}
