/*
 * Serializable request body wrapping a list of playlist file entries.
 */
package app.request

import kotlinx.serialization.Serializable

@Serializable
data class RequestFilesPlaylist(val files: List<RequestPlaylistFile>) {
    companion object
}
