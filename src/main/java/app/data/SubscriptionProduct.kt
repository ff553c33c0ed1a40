/*
 * Serializable pairing of a product id with its ProductType2, under a fixed serial name.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvitor.android.data.source.newtwork.response.SubscriptionProduct")
data class SubscriptionProduct(
    val id: String,
    val type: ProductType2,
)
