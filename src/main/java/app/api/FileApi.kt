/*
 * Calls three GET endpoints through the injected RestClient, each method building a parameter map
 * and passing it with a path to request, which yields a DataResponse. The class holds no state
 * beyond the client, so calls may come in any order.
 */
package app.api

import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.data.DataResponse
import app.data.ResultCode
import io.ktor.http.HttpMethod
import java.util.TimeZone

class FileApi(
    private val restClient: RestClient
) {

    suspend fun fetchRecentInspirations(): DataResponse<List<DareFile>> {

        // The device's default zone ID, such as "Europe/Berlin", is sent as given.
        val timezone = TimeZone.getDefault().id

        val params = mapOf("timezone" to timezone)

        return restClient.request(
            path = "daily-inspirations/recent",
            httpMethod = HttpMethod.Get,
            params = params
        )
    }

    suspend fun fetchFiles(
        fileId: Long,
        productId: Int,
        categoryId: Int,
        dataCodeType: ResultCode
    ): DataResponse<DareFile> {

        val params = mapOf(
            "product_id" to productId,
            "category_id" to categoryId,
            "type" to dataCodeType.code
        )

        // A fileId of 42 gives the path "files/42".
        return restClient.request(
            path = "files/%d".format(fileId),
            httpMethod = HttpMethod.Get,
            params = params
        )
    }

    suspend fun search(
        query: String
    ): DataResponse<List<DareFile>> {

        val params = buildMap {
            // The query is put in unchanged, even when it is empty.
            put("query", query)
        }

        return restClient.request(
            path = "search",
            httpMethod = HttpMethod.Get,
            params = params
        )
    }
}
