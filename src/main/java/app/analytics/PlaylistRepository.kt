/*
 * Reads and creates the user's playlists through PlaylistApi, unwrapping each response's data. A
 * single playlist is found by fetching the whole list and scanning it, so each lookup costs a full
 * list request.
 */
package app.analytics

import app.api.PlaylistApi
import app.imagecache.ImagePreloader
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Playlist

/**
 * The user's playlists on the backend; edits that need no mapping go through [playlistService]
 * directly.
 */
class PlaylistRepository(
    val playlistService: PlaylistApi,
    private val fileCache: ImagePreloader
) {

    /**
     * Returns the list exactly as the backend sends it, with no filtering.
     */
    suspend fun refreshPlaylists(): List<Playlist> = playlistService.getPlaylists().data

    /** Throws NoSuchElementException when the user has no playlist with this id. */
    suspend fun getPlaylist(playlistId: Long): Playlist = refreshPlaylists().first { it.id == playlistId }

    /** The playlist's files in their order, handed to the file cache before they are returned. */
    suspend fun getPlaylistFiles(playlistId: Long): List<DareFile> {
        val files = playlistService.getPlaylistFiles(playlistId).data
        // If preloading throws, the files are not returned.
        fileCache.preload(files)
        return files
    }

    /** Creates a playlist of this name and returns it as the backend stored it. */
    suspend fun fetchPlaylist(playlistName: String): Playlist = playlistService.createPlaylist(playlistName).data
}
