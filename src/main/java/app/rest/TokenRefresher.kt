/*
 * Posts the stored refresh token to the token/refresh endpoint and turns the reply into bearer
 * tokens for the Auth plugin. In both outcomes, the client session is updated.
 */
package app.rest

import io.ktor.client.call.body
import app.data.DataResponse
import app.data.TokensHolder
import app.request.RequestRefreshToken
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

/**
 * Fetches new bearer tokens using the stored refresh token. On HTTP 401 the session is cleared
 * and no tokens are returned.
 */
class TokenRefresher(private val client: RestClient) {
    suspend operator fun invoke(l: RefreshTokensParams): BearerTokens? {
        val m = client

        val e = m.httpClient
        val s = m.buildUrl("token/refresh")
        val builder = HttpRequestBuilder()
        builder.url(s)
        // This marks the call as the refresh request itself, so the Auth plugin does not attach or
        // refresh tokens on it, and a 401 here does not start another refresh.
        with(l) { builder.markAsRefreshTokenRequest() }
        builder.contentType(ContentType.Application.Json)
        val w = RequestRefreshToken(m.session.refreshToken)
        builder.setBody(w)
        val call = e.preparePost(builder)

        val response = call.execute()
        if (response.status == HttpStatusCode.Unauthorized) {
            m.updateSession(null)
            return null
        }
        val body = response.body<DataResponse<TokensHolder>>()
        // Any status other than 401 is parsed as a token response. The new pair is stored in the
        // session before it is returned as bearer tokens.
        val c = body.data as TokensHolder
        m.updateSession(c)
        return BearerTokens(c.token, c.refreshToken)
    }
}
