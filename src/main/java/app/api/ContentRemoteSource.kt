/*
 * Loads academy, webinar and webinar-history lists from the API. Each method builds a GET request
 * for a relative path through restClient.buildUrl, marks it as JSON, runs it on
 * restClient.anonymousClient and decodes the saved body into a DataResponse of the expected list
 * type. The methods share no state and can be called in any order. Only fetchWebinarHistories uses
 * fileCache.
 */
package app.api

import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import app.rest.RestClient
import app.data.DareAcademy
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.data.DataResponse
import app.data.Webinar

class ContentRemoteSource(
    private val restClient: RestClient,
    private val fileCache: app.imagecache.ImagePreloader
) {

    suspend fun fetchAcademies(): DataResponse<List<DareAcademy>> {
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder().apply { url(restClient.buildUrl("academies/" )) }
        request.contentType(ContentType.Application.Json)
        val call = HttpStatement(request.apply { method = HttpMethod.Get }, client)
        val httpResponse = call.execute()
        val converter = httpResponse.call
        // typeInfo keeps the full generic type, so the converter decodes
        // DataResponse<List<DareAcademy>> and not an erased DataResponse. The cast below only
        // restores the static type.
        val dataType = typeInfo<DataResponse<List<DareAcademy>>>()
        return converter.bodyNullable(dataType) as DataResponse<List<DareAcademy>>
    }

    suspend fun fetchWebinars(): DataResponse<List<Webinar>> {
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder().apply { url(restClient.buildUrl("webinars/" )) }
        request.contentType(ContentType.Application.Json)
        val call = HttpStatement(request.apply { method = HttpMethod.Get }, client)
        val httpResponse = call.execute()
        val converter = httpResponse.call
        val dataType = typeInfo<DataResponse<List<Webinar>>>()
        return converter.bodyNullable(dataType) as DataResponse<List<Webinar>>
    }

    suspend fun fetchWebinarHistories(): DataResponse<List<DareFile>> {
        val client = restClient.anonymousClient
        val request = HttpRequestBuilder().apply { url(restClient.buildUrl("webinar-histories/" )) }
        request.contentType(ContentType.Application.Json)
        val call = HttpStatement(request.apply { method = HttpMethod.Get }, client)
        val httpResponse = call.execute()
        val converter = httpResponse.call
        val dataType = typeInfo<DataResponse<List<DareFile>>>()
        // The response is held instead of returned at once because its data first goes to
        // fileCache. That call runs inside this suspend function, so anything it throws surfaces
        // from this fetch, and the caller gets the list only after it returns.
        val response = converter.bodyNullable(dataType) as DataResponse<List<DareFile>>

        // Hand the fetched files to the file cache
        fileCache.preload(response.data)

        return response
    }
}
