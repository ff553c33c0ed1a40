/*
 * Fetches daily dares anonymously from the backend. Each call sends the device's default time-zone
 * ID as the timezone query parameter and decodes the JSON body into a DataResponse holding a list
 * of DareFile.
 */
package app.api

import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.data.DataResponse
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.util.TimeZone

class DaresService(
    val restClient: RestClient,
) {
    suspend fun fetchTodayDares(): DataResponse<List<DareFile>> {
        // The zone is read on every call, so a change to the device's default zone takes effect on
        // the next request.
        val timeZoneId: String = TimeZone.getDefault().id
        val queryParams: Map<String, String> = mapOf("timezone" to timeZoneId)

        val client = restClient.anonymousClient
        return client.get(restClient.buildUrl("daily-dares/today")) {
            contentType(ContentType.Application.Json)
            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }.body()
    }

    suspend fun fetchRecentDares(): DataResponse<List<DareFile>> {
        val timeZoneId: String = TimeZone.getDefault().id
        val queryParams: Map<String, String> = mapOf("timezone" to timeZoneId)

        val client = restClient.anonymousClient
        // This is the same request as fetchTodayDares; only the path differs, and it ends in a
        // fixed 1 segment.
        return client.get(restClient.buildUrl("daily-dares/recent/1")) {
            contentType(ContentType.Application.Json)
            queryParams.forEach { (key, value) ->
                parameter(key, value)
            }
        }.body()
    }
}
