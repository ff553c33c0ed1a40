/*
 * Posts a support message to support/send through the shared RestClient and decodes the reply into
 * a Response.
 */
package app.api

import app.request.RequestSendSupportMessage
import app.rest.RestClient
import app.data.Response
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class SupportService(private val restClient: RestClient) {

    // A null body is sent as empty content.
    suspend fun sendSupport(body: RequestSendSupportMessage?): Response {
        return restClient.anonymousClient.post(restClient.buildUrl("support/send")) {
            // The JSON content type tells the server and the client's serializer how the body is
            // encoded.
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

}
