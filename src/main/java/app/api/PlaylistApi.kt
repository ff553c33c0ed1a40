/*
 * Wraps the server's playlist endpoints as suspend calls, each sending a request through the
 * anonymous client to a path built by RestClient.buildUrl, with a JSON content type. The read
 * calls and createPlaylist decode the reply into a DataResponse envelope and return it. Edit,
 * rename, delete and add-file return nothing to the caller. Playlist ids are put into the path
 * with %d formatting. Tracks are turned into the same four-field request shape whether they are
 * sent one at a time or as a list.
 */
package app.api

import app.data.DataResponse
import app.data.Response
import app.request.RequestPlaylistFile as PlaylistFileRequest
import app.request.RequestFilesPlaylist
import app.request.RequestName
import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Playlist
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

class PlaylistApi(private val restClient: RestClient) {

    suspend fun getPlaylists(): DataResponse<List<Playlist>> {
        return restClient
            .anonymousClient
            .get(restClient.buildUrl("playlists/")) {
                // The JSON content type is set on GET requests too, even though they carry no
                // body.
                contentType(ContentType.Application.Json)
            }
            .body()
    }

    suspend fun createPlaylist(name: String): DataResponse<Playlist> {
        return restClient
            .anonymousClient
            .post(restClient.buildUrl("playlists/create")) {
                contentType(ContentType.Application.Json)
                setBody(RequestName(name))
            }
            .body()
    }

    /**
     * Sends the whole track list in one request, so an empty list sends an empty files array. Each
     * DareFile gives its id, productId, download category id and type code.
     */
    suspend fun editPlaylist(playlistId: Long, myTracks: List<DareFile>) {
        val files = myTracks.map {
            PlaylistFileRequest(
                downloadable = it.id,
                productId = it.productId,
                downloadCategory = it.downloadCategory.id,
                productCategory = it.type.code
            )
        }
        restClient
            .anonymousClient
            .post(restClient.buildUrl("playlists/%d/edit".format(playlistId))) {
                contentType(ContentType.Application.Json)
                setBody(RequestFilesPlaylist(files))
            }
            .body<HttpResponse>()
    }

    suspend fun getPlaylistFiles(playlistId: Long): DataResponse<List<DareFile>> {
        return restClient
            .anonymousClient
            .get(restClient.buildUrl("playlists/%d/files/".format(playlistId))) {
                contentType(ContentType.Application.Json)
            }
            .body()
    }

    /**
     * Uses the same RequestName body as createPlaylist. Only the path, which carries the id,
     * differs.
     */
    suspend fun renamePlaylist(playlistId: Long, playlistName: String) {
        restClient
            .anonymousClient
            .post(restClient.buildUrl("playlists/%d/rename".format(playlistId))) {
                contentType(ContentType.Application.Json)
                setBody(RequestName(playlistName))
            }
            .body<HttpResponse>()
    }

    /**
     * This is the only write that uses PUT. Its reply is decoded as Response rather than read as
     * the raw HttpResponse, so a reply that does not match that type makes the call throw.
     */
    suspend fun deletePlaylist(playlistId: Long) {
        restClient
            .anonymousClient
            .put(restClient.buildUrl("playlists/%d/delete".format(playlistId))) {
                contentType(ContentType.Application.Json)
            }
            .body<Response>()
    }

    /**
     * Uses the same field mapping as editPlaylist, but sends a single object rather than a list.
     */
    suspend fun addFileToPlaylist(playlistId: Long, dareFile: DareFile) {
        restClient
            .anonymousClient
            .post(restClient.buildUrl("playlists/%d/add-file".format(playlistId))) {
                contentType(ContentType.Application.Json)
                setBody(PlaylistFileRequest(
                    downloadable = dareFile.id,
                    productId = dareFile.productId,
                    downloadCategory = dareFile.downloadCategory.id,
                    productCategory = dareFile.type.code
                ))
            }
            .body<HttpResponse>()
    }
}
