/*
 * Defines the pager's events as objects under the DragEndAction interface, with aliases for other
 * names. It also adds DareFile helpers that check a file's address and turn it into a media item
 * for the player.
 */
package app.vallarel

import com.torvitor.android.data.source.newtwork.response.DareFile
import androidx.media3.common.MediaItem

/** What the daily inspirations pager sends its view model (VallaRelViewModel.onAction/onEvent). */
interface DragEndAction

typealias VallaRelEvent = DragEndAction

/** Play or pause the current page's video. */
data object TogglePlayback : VallaRelEvent

/** The pager's play button, shown while paused: it toggles playback back on. */
typealias Play = TogglePlayback

/** Page [index] of the file list became the current page ([Position]). */
typealias PageSelected = Position

/**
 * Reads the page number from Position's position property, so a PageSelected's index and position
 * are always the same value.
 */
val Position.index: Int get() = position

data object Pause : VallaRelEvent

/** The screen is gone: the player is released. */
data object Release : VallaRelEvent

/** Load the file list again (after an error). */
data object Refresh : VallaRelEvent

/** A daily inspiration is shown when it has an address to play. */
fun DareFile.isPlayable(): Boolean = fileUrl.isNotBlank()

fun DareFile.mediaUrl(): String = fileUrl

/**
 * The string is used unchanged as the URI, so callers should pass mediaUrl of a file for which
 * isPlayable holds.
 */
fun String.toMediaItem(): MediaItem = MediaItem.fromUri(this)
