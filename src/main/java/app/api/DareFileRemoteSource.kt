/*
 * Handles the download endpoints: listing downloadable files, posting a download request for one
 * file id, and streaming a file's bytes to local storage as a progress flow. The two suspend calls
 * build a Ktor request by hand, run it on restClient.anonymousClient and decode the body through
 * typeInfo. The streaming call passes the transfer to RequestStarter. The file-level opt-in is
 * needed because downloadFile assigns request.bodyType, which Ktor marks as internal API.
 */
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.api

import io.ktor.client.statement.HttpStatement
import io.ktor.http.content.NullBody as EmptyBody
import io.ktor.http.HttpMethod
import io.ktor.client.request.HttpRequestBuilder
import app.request.RequestDownloads
import io.ktor.client.request.url
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.data.DataResponse
import app.data.Response
import app.rest.RequestStarter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class DareFileRemoteSource(private val restClient: RestClient) {

    suspend fun fetchDownloadFiles(): DataResponse<List<DareFile>> {
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder().apply { url(restClient.buildUrl("user/download/files" )) }
        request.contentType(ContentType.Application.Json)
        val call = HttpStatement(request.apply { method = HttpMethod.Get }, client)
        val httpResponse = call.execute()
        val converter = httpResponse.call
        val dataType = typeInfo<DataResponse<List<DareFile>>>()
        return converter.bodyNullable(dataType) as DataResponse<List<DareFile>>
    }

    suspend fun downloadFile(id:Long,files: RequestDownloads?): Response {
        // The id is formatted into the path, so id 42 posts to downloads/files/42.
        val requestUri = "downloads/files/%d".format(id)
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder().apply { url(restClient.buildUrl(requestUri)) }
        request.contentType(ContentType.Application.Json)
        // A null files argument still sends a body. It sends Ktor's NullBody marker, declared with
        // the same RequestDownloads type as a real payload, so both branches set one body type.
        if (files == null) {
            request.setBody(EmptyBody)
            val t = typeInfo<RequestDownloads>()
            request.bodyType = t
        } else {
            request.setBody(files)
            val t = typeInfo<RequestDownloads>()
            request.bodyType = t
        }
        val call = HttpStatement(request.apply { method = HttpMethod.Post }, client)
        val httpResponse = call.execute()
        val converter = httpResponse.call
        val dataType = typeInfo<Response>()
        return converter.bodyNullable(dataType) as Response
    }
    /** Streams the file at [fileUrl] into the file at [path], giving the percentage reached. */
    fun fetchFileBytes(fileUrl: String, path: String): Flow<Int> =
        channelFlow { RequestStarter(path, restClient, fileUrl)(this) }

}
