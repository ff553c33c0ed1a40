/*
 * Fetches the subscription product list and submits Android purchases. Both calls go through the
 * anonymous client with a JSON content type and decode the reply into a DataResponse envelope.
 */
package app.api

import app.data.DataResponse
import app.data.SubmitPurchaseResult
import app.data.SubscriptionProduct
import app.request.RequestPurchase
import app.rest.RestClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class SubscriptionApi(private val restClient: RestClient) {

    suspend fun getSubscriptionProducts(): DataResponse<List<SubscriptionProduct>> {
        return restClient
            .anonymousClient
            .get(restClient.buildUrl("subscription-products/1")) {
                contentType(ContentType.Application.Json)
            }
            .body()
    }

    /**
     * Posts the purchase payload and returns the decoded submit result. The payload parameter
     * accepts null.
     */
    suspend fun createAndroidPurchase(payload: RequestPurchase?): DataResponse<SubmitPurchaseResult> {
        return restClient
            .anonymousClient
            .post(restClient.buildUrl("android-purchases/create")) {
                contentType(ContentType.Application.Json)
                // A null payload is sent as an empty body
                setBody(payload)
            }
            .body()
    }
}
