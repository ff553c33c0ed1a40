/*
 * Marks files as favorites and lists the user's favorite files. It follows the same hand-built
 * Ktor request pattern as the other remote sources: a JSON-typed request against a path from
 * restClient.buildUrl, run on restClient.anonymousClient, with the body decoded through typeInfo.
 * The opt-in lets setFavoriteFile assign request.bodyType directly.
 */
@file:OptIn(io.ktor.util.InternalAPI::class)

package app.api

import io.ktor.client.statement.HttpStatement
import io.ktor.http.content.NullBody as EmptyBody
import io.ktor.http.HttpMethod
import io.ktor.client.request.HttpRequestBuilder
import app.request.RequestFavorites
import io.ktor.client.request.url
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.data.DataResponse
import app.data.Response

class FavoriteRemoteSource(private val restClient: RestClient) {

    suspend fun setFavoriteFile(id:Long,files: RequestFavorites?): Response {
        // String interpolation puts the id in the path, so id 7 posts to favorites/files/7.
        val requestUri = "favorites/files/${id}"
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder().apply { url(restClient.buildUrl(requestUri)) }
        request.contentType(ContentType.Application.Json)
        // When files is null the request carries NullBody instead of no body. In both cases
        // bodyType names RequestFavorites.
        if (files == null) {
            request.setBody(EmptyBody)
            val t = typeInfo<RequestFavorites>()
            request.bodyType = t
        } else {
            request.setBody(files)
            val t = typeInfo<RequestFavorites>()
            request.bodyType = t
        }
        val call = HttpStatement(request.apply { method = HttpMethod.Post }, client)
        val httpResponse = call.execute()
        val converter = httpResponse.call
        val dataType = typeInfo<Response>()
        return converter.bodyNullable(dataType) as Response
    }

    suspend fun fetchFavoriteFiles(): DataResponse<List<DareFile>> {
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder().apply { url(restClient.buildUrl("user/favorite/files" )) }
        request.contentType(ContentType.Application.Json)
        val call = HttpStatement(request.apply { method = HttpMethod.Get }, client)
        val httpResponse = call.execute()
        val converter = httpResponse.call
        val dataType = typeInfo<DataResponse<List<DareFile>>>()
        return converter.bodyNullable(dataType) as DataResponse<List<DareFile>>
    }
}
