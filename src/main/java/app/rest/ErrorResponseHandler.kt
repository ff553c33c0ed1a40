/*
 * Checks an HTTP response and returns normally only for a 2xx status; any other status, 1xx and
 * 3xx included, ends in a thrown exception picked by the status code. The body is read as
 * ErrorResponse for a message, and for 401, or for 410 without a readable body, the RestClient
 * session is cleared before the throw.
 */
package app.rest

import app.data.ErrorResponse
import app.errors.ApiException
import app.errors.ForbiddenException
import app.errors.KnackException
import app.errors.UnauthorizedException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

class ErrorResponseHandler(private val client: RestClient) {

    suspend operator fun invoke(response: HttpResponse) {
        val status = response.status
        logd(tag = "RestClient") { response }

        if (status.value in 200..299) {
            return
        }

        // A body that fails to parse becomes null instead of throwing; the status alone then
        // decides the exception.
        runCatching {
            response.body<ErrorResponse>()
        }.getOrNull().let { errorResponse ->
            if (errorResponse == null) {
                // The error body could not be read
                if (status.value == HttpStatusCode.Gone.value) {
                    client.updateSession(null)
                }
            }
            // A 401 clears the session whether or not the body parsed, then throws
            // UnauthorizedException.
            if (status.value == HttpStatusCode.Unauthorized.value) {
                client.updateSession(null)
            }
            // Example: a 404 whose body parses passes that body's message to ApiException(message,
            // 1); a 404 with an unreadable body uses the status description instead.
            val message = if (errorResponse != null) errorResponse.message else status.description
            when (status.value) {
                HttpStatusCode.BadRequest.value -> throw ApiException(message, false, 0)
                HttpStatusCode.Gone.value -> throw ApiException(message, false, 2)
                HttpStatusCode.Unauthorized.value -> throw UnauthorizedException(message)
                // 402 and 429 both throw KnackException, which carries no message.
                HttpStatusCode.PaymentRequired.value -> throw KnackException()
                HttpStatusCode.Forbidden.value -> throw ForbiddenException(message)
                HttpStatusCode.NotFound.value -> throw ApiException(message, 1)
                HttpStatusCode.TooManyRequests.value -> throw KnackException()
                else -> throw ApiException(message, 3)
            }
        }
    }
}
