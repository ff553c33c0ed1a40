/*
 * Wraps user-related HTTP endpoints as suspend functions that each send one request through the
 * shared RestClient and decode the reply. Every method follows the same path: it resolves a
 * relative path with endpointUrl, sends it on anonymousClient with a JSON content type, and
 * returns the decoded body. Methods keep no state of their own, so they can be called in any order
 * or at the same time.
 */
package app.api

import app.data.DataResponse
import app.data.HomeBlock
import app.data.Response
import app.data.SubscriptionDetails
import app.data.User
import app.request.RequestAppsFlyerId
import app.request.RequestChangeLocale
import app.request.RequestChangePassword
import app.request.RequestClevertapId
import app.rest.RestClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * The restClient passed in supplies both the URL building and the HTTP client for every method
 * here.
 */
class UserService(val restClient: RestClient) {
    suspend fun changeLocale(request: RequestChangeLocale?): Response {
        val response = restClient
            .anonymousClient
            .request(restClient.endpointUrl("user/change-locale")) {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                // The caller's request object is passed to setBody unchanged, so its own
                // serialized form becomes the whole request body.
                setBody(request)
            }
        // body() takes its target type from the declared return type, here Response, so changing
        // the signature changes how the reply is decoded.
        return response.body()
    }

    suspend fun changePassword(request: RequestChangePassword?): Response {
        val response = restClient
            .anonymousClient
            .request(restClient.endpointUrl("user/change-password")) {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        return response.body()
    }

    suspend fun getHomeBlocks(): DataResponse<List<HomeBlock>> {
        val response = restClient
            .anonymousClient
            .request(restClient.endpointUrl("home-blocks/")) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
            }
        // Here the inferred target is DataResponse<List<HomeBlock>>, so the element type of the
        // list comes from the signature.
        return response.body()
    }

    suspend fun getProfile(): DataResponse<User> {
        val response = restClient
            .anonymousClient
            .request(restClient.endpointUrl("user/profile")) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
            }
        return response.body()
    }

    suspend fun getSubscription(): DataResponse<SubscriptionDetails> {
        val response = restClient
            .anonymousClient
            .request(restClient.endpointUrl("user/subscription")) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
            }
        return response.body()
    }

    suspend fun changeAppsFlyer(appsFlyerId: String): Response {
        val response = restClient
            .anonymousClient
            .request(restClient.endpointUrl("user/change-appsflyer")) {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                // The raw id string is wrapped in RequestAppsFlyerId, so the body takes that
                // type's serialized shape rather than being a bare string.
                setBody(RequestAppsFlyerId(appsFlyerId))
            }
        return response.body()
    }

    suspend fun changeCleverTap(clevertapId: String): Response {
        val response = restClient
            .anonymousClient
            .request(restClient.endpointUrl("user/change-clevertap")) {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                // The CleverTap id is wrapped the same way, in RequestClevertapId, before it is
                // sent.
                setBody(RequestClevertapId(clevertapId))
            }
        return response.body()
    }

}
