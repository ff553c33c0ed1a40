/*
 * Decodes the reply into a DataResponse of DareFile items, sending the request through the
 * RestClient's anonymousClient with an address that buildUrl builds.
 */
package app.api

import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.data.DataResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * REST API fetch for success stories (GET success-stories/).
 */
class SuccessStoryService(private val restClient: RestClient) {

    suspend fun fetchSuccessStories(): DataResponse<List<DareFile>> {
        // body() takes its decode target from the declared return type.
        return restClient.anonymousClient.get(restClient.buildUrl("success-stories/")) {
            contentType(ContentType.Application.Json)
        }.body()
    }
}
