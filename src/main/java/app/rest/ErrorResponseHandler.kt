package app.rest

import app.data.ErrorResponse
import app.errors.ApiException
import app.errors.ForbiddenException
import app.errors.KnackException
import app.errors.UnauthorizedException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * Checks each response: returns on a 2xx status and otherwise throws an exception chosen by
 * status, clearing the stored session on some statuses.
 */
class ErrorResponseHandler(private val client: RestClient) {

    suspend operator fun invoke(response: HttpResponse) {
        val status = response.status
        logd(tag = "RestClient") { response }

        // Any 2xx counts as success, so no error body is read.
        if (status.value in 200..299) {
            return
        }

        // A body that fails to parse becomes null instead of throwing, so the handler returns
        // without raising anything.
        runCatching {
            response.body<ErrorResponse>()
        }.getOrNull().let { errorResponse ->
            if (errorResponse == null) {
                // The error body could not be read
                if (status.value == HttpStatusCode.i.value) {
                    // Even without a readable body, this status still clears the session.
                    client.updateSession(null)
                }
                return
            }
            // The session is cleared before the throw below, so callers see the cleared session
            // once they catch the exception.
            if (status.value == HttpStatusCode.j.value) {
                client.updateSession(null)
            }
            val message = errorResponse.message
            when (status.value) {
                HttpStatusCode.h.value -> throw ApiException(message, false, 0)
                HttpStatusCode.i.value -> throw ApiException(message, false, 2)
                HttpStatusCode.j.value -> throw UnauthorizedException(message)
                HttpStatusCode.k.value -> throw KnackException()
                HttpStatusCode.l.value -> throw ForbiddenException(message)
                HttpStatusCode.m.value -> throw ApiException(message, 1)
                HttpStatusCode.n.value -> throw KnackException()
                else -> throw ApiException(message, 3)
            }
        }
    }
}
