/*
 * Wraps the account endpoints of a remote API as suspend calls on a shared RestClient. Each call
 * resolves a relative path through buildUrl, sends JSON through anonymousClient and decodes the
 * reply with body() into the declared return type. Calls that return a TokensHolder do not store
 * it. The caller passes those tokens to saveTokens, which forwards them to the client's session.
 */
package app.api

import app.data.DataResponse
import app.data.Profile
import app.data.Response
import app.data.TokensHolder
import app.data.UpdateUserData
import app.request.RequestFacebookLogin
import app.request.RequestForgotPassword
import app.request.RequestGoogleLogin
import app.request.RequestLogin
import app.request.RequestRegistration
import app.request.RequestResetPassword
import app.rest.RestClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class UserRemoteService(
    private val restClient: RestClient
) {

    suspend fun deleteProfile(): Response {
        return restClient.anonymousClient.delete(restClient.buildUrl("user/delete-profile")) {
            contentType(ContentType.Application.Json)
        }.body()
    }

    suspend fun socialLogin(body: RequestFacebookLogin): DataResponse<TokensHolder> {
        // socialLoginWithProvider posts to this same path, so the two calls differ only in the
        // type of body that is serialized.
        return restClient.anonymousClient.post(restClient.buildUrl("user/login/social")) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    suspend fun forgotPassword(body: RequestForgotPassword): Response {
        return restClient.anonymousClient.post(restClient.buildUrl("user/forgot-password")) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    // Reads the current profile; the endpoint is queried with GET
    suspend fun updateProfile(): DataResponse<Profile> {
        // updateProfileData posts to this same path, so the HTTP verb alone separates reading the
        // profile from writing it.
        return restClient.anonymousClient.get(restClient.buildUrl("user/update-profile")) {
            contentType(ContentType.Application.Json)
        }.body()
    }

    suspend fun socialLoginWithProvider(body: RequestGoogleLogin): DataResponse<TokensHolder> {
        return restClient.anonymousClient.post(restClient.buildUrl("user/login/social")) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    /**
     * The returned tokens are not applied to the client here; they reach the session only when
     * passed to saveTokens.
     */
    suspend fun login(body: RequestLogin): DataResponse<TokensHolder> {
        return restClient.anonymousClient.post(restClient.buildUrl("user/login")) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    suspend fun logout(): Response {
        // This sends only the request and leaves the client's session unchanged; nothing in this
        // method clears stored tokens.
        return restClient.anonymousClient.get(restClient.buildUrl("user/logout")) {
            contentType(ContentType.Application.Json)
        }.body()
    }

    suspend fun register(body: RequestRegistration): DataResponse<TokensHolder> {
        return restClient.anonymousClient.post(restClient.buildUrl("user/registration")) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    suspend fun resetPassword(body: RequestResetPassword): Response {
        return restClient.anonymousClient.post(restClient.buildUrl("user/reset-password")) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    /**
     * This makes no network request. Tokens from login, register and both social logins reach
     * restClient's session only through this method.
     */
    fun saveTokens(tokens: TokensHolder) {
        restClient.updateSession(tokens)
    }

    suspend fun updateProfileData(body: UpdateUserData): Response {
        return restClient.anonymousClient.post(restClient.buildUrl("user/update-profile")) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

}
