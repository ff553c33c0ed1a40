/*
 * Playlist detail event that carries the file whose icon action was triggered.
 */
package app.playlist.details

import com.torvitor.android.data.source.newtwork.response.DareFile

data class FileIconAction(val file: DareFile) : PlaylistDetailEvent
