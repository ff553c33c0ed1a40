/*
 * Pairs a Playlist with a list of playback MediaItem objects, imported here as MediaFile.
 */
package app.data

import com.torvitor.android.data.source.newtwork.response.Playlist
import app.playback.MediaItem as MediaFile

data class MediaPlaylist(val playlist: Playlist, val mediaFiles: List<MediaFile>)
