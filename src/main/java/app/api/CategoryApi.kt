/*
 * Wraps the backend's category, product and challenge endpoints as suspend calls. Each method
 * turns a relative path into a full URL through restClient.buildUrl, sends it with the
 * anonymousClient while setting a JSON content type, and decodes the reply with body() into the
 * type its signature declares. The only state the methods share is restClient, so they can be
 * called in any order.
 */
package app.api

import app.data.DataResponse
import app.data.Response
import app.request.ChallengeCompletion
import app.rest.RestClient
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.Product
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class CategoryApi(val restClient: RestClient) {

    /**
     * body() takes its target type from the declared return type, so changing DataResponse's type
     * argument changes how the reply is decoded.
     */
    suspend fun fetchCategories(): DataResponse<List<Category>> =
        restClient.anonymousClient.get(restClient.buildUrl("categories/")) {
            contentType(ContentType.Application.Json)
        }.body()

    /**
     * The id is placed straight into the path, so id 5 requests categories/5.
     */
    suspend fun fetchCategory(id: Int): DataResponse<Category> =
        restClient.anonymousClient.get(restClient.buildUrl("categories/$id")) {
            contentType(ContentType.Application.Json)
        }.body()

    suspend fun fetchChallengeCategories(): DataResponse<Category> =
        restClient.anonymousClient.get(restClient.buildUrl("categories/challenges")) {
            contentType(ContentType.Application.Json)
        }.body()

    suspend fun fetchDareFlowCategory(): DataResponse<Category> =
        restClient.anonymousClient.get(restClient.buildUrl("categories/dare-flow")) {
            contentType(ContentType.Application.Json)
        }.body()

    /**
     * The path takes productId first and then typeId, so productId 12 with typeId 3 requests
     * products/12/3.
     */
    suspend fun fetchProduct(
        productId: Int,
        typeId: Int,
    ): DataResponse<Product> =
        restClient.anonymousClient.get(restClient.buildUrl("products/$productId/$typeId")) {
            contentType(ContentType.Application.Json)
        }.body()

    /**
     * The reply is decoded as a DataResponse whose Category may be null.
     */
    suspend fun fetchRecommendedCategories(): DataResponse<Category?> =
        restClient.anonymousClient.get(restClient.buildUrl("categories/recommended")) {
            contentType(ContentType.Application.Json)
        }.body()

    suspend fun fetchRelaxCategory(): DataResponse<Category> =
        restClient.anonymousClient.get(restClient.buildUrl("categories/relax")) {
            contentType(ContentType.Application.Json)
        }.body()

    suspend fun fetchSosCategory(): DataResponse<Category> =
        restClient.anonymousClient.get(restClient.buildUrl("categories/sos")) {
            contentType(ContentType.Application.Json)
        }.body()

    // Posts the completion itself as the JSON body.
    suspend fun completeChallenge(completion: ChallengeCompletion): Response =
        restClient.anonymousClient.post(
            restClient.buildUrl("challenges/${completion.challengeId}/${completion.taskId}/completed"),
        ) {
            contentType(ContentType.Application.Json)
            // The same completion gives both the URL segments and the body, so challengeId 7 with
            // taskId 2 posts to challenges/7/2/completed.
            setBody(completion)
        }.body()
}
