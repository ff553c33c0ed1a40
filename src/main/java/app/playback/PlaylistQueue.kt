package app.playback

import com.torvitor.android.data.source.newtwork.response.Playlist

/** A playlist the controller plays, with the files it plays in order. */
data class PlaylistQueue(val playlist: Playlist, val items: List<MediaItem>)
