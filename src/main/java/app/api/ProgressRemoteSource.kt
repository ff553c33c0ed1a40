package app.api

import app.data.DataResponse
import app.data.Response
import app.data.UserProgressExistHolder
import app.data.UserProgressesQuantityHolder
import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.UserProgress
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.time.OffsetDateTime

/**
 * Each method sends one request through restClient.http to a path resolved by restClient.buildUrl,
 * then decodes the response body into the declared return type, so a body that does not match that
 * type fails at the return.
 */
class ProgressRemoteSource(
    private val restClient: RestClient
) {

    suspend fun createProgress(
        progress: UserProgress
    ): Response {
        /*  Compensating user timezone  */
        val updatedProgress = progress.run {
            // Adds the device's current UTC offset in seconds to date (UTC+02:00 adds 7200,
            // UTC-05:00 subtracts 18000), and copy sends a new object, leaving the caller's
            // progress unchanged.
            copy(date = this.date.plus(OffsetDateTime.now().offset.totalSeconds))
        }
        val promise = restClient.http
            .post(restClient.buildUrl("progresses/create")) {
                contentType(ContentType.Application.Json)
                setBody(updatedProgress)
            }
        // body() decodes the server's JSON into Response, and the suspended call resumes only
        // after the response arrives.
        return promise.body()
    }


    suspend fun deleteProgress(
        id: Int
    ): Response {
        val promise = restClient.http
            .delete(restClient.buildUrl("progresses/%d/delete".format(id))) {
                contentType(ContentType.Application.Json)
            }
        return promise.body()
    }


    suspend fun editProgress(
        progress: UserProgress
    ): Response {
        val promise = restClient.http
            .post(restClient.buildUrl("progresses/%d/edit".format(progress.id))) {
                contentType(ContentType.Application.Json)
                setBody(progress)
            }
        return promise.body()
    }


    suspend fun fetchProgressesByDay(
        date: Long
    ): DataResponse<UserProgress> {
        val promise = restClient.http
            .get(restClient.buildUrl("progresses/day")) {
                contentType(ContentType.Application.Json)
                // The date goes out unshifted here and in fetchProgressesByMonth, while the week
                // and exist requests add the UTC offset.
                parameter("date", date)
            }
        return promise.body()
    }


    suspend fun fetchProgressesByMonth(
        date: Long
    ): DataResponse<List<UserProgress>> {
        val promise = restClient.http
            .get(restClient.buildUrl("progresses/month")) {
                contentType(ContentType.Application.Json)
                parameter("date", date)
            }
        return promise.body()
    }


    suspend fun fetchProgressesByWeek(
        date: Long
    ): DataResponse<List<UserProgress>> {
        val promise = restClient.http
            .get(restClient.buildUrl("progresses/week")) {
                contentType(ContentType.Application.Json)
                // The offset is read when the request is built, so at UTC+03:00 a date of 1000 is
                // sent as 11800.
                val tzOffset = OffsetDateTime.now().offset.totalSeconds
                val compensateTimezoneDate = date + tzOffset
                parameter("date", compensateTimezoneDate)
            }
        return promise.body()
    }


    suspend fun fetchProgressQuantity(): DataResponse<UserProgressesQuantityHolder> {
        val promise = restClient.http
            .get(restClient.buildUrl("progresses/quantity")) {
                contentType(ContentType.Application.Json)
            }
        return promise.body()
    }


    suspend fun checkProgressExists(
        date: Long
    ): DataResponse<UserProgressExistHolder> {
        val promise = restClient.http
            .get(restClient.buildUrl("progresses/exist")) {
                contentType(ContentType.Application.Json)
                val tzOffset = OffsetDateTime.now().offset.totalSeconds
                val compensateTimezoneDate = date + tzOffset
                // Shifted the same way as in fetchProgressesByWeek, so the same day gives the same
                // parameter in both requests.
                parameter("date", compensateTimezoneDate)
            }
        return promise.body()
    }

}
