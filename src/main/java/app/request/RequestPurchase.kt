/*
 * Models a purchase request that adds product_id, product_token, order_id and signature to the
 * inherited platform fields. The public constructor leaves the platform fields at their defaults.
 * The decoding constructor is called by PurchaseRequestSerializer with a bit mask of the decoded
 * elements and rejects input that lacks any purchase field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PurchaseRequestSerializer::class)
class RequestPurchase : PlatformId {
    @SerialName("product_id")
    val productId: String
    @SerialName("product_token")
    val productToken: String
    @SerialName("order_id")
    val orderId: String
    @SerialName("signature")
    val signature: String

    constructor(productId: String, productToken: String, orderId: String, signature: String) : super() {
        this.productId = productId
        this.productToken = productToken
        this.orderId = orderId
        this.signature = signature
    }

    // Decoding constructor: the four purchase fields (bits 2 to 5 of [seen]) are required.
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        platformId: String?,
        appleId: String?,
        productId: String?,
        productToken: String?,
        orderId: String?,
        signature: String?
    ) : super(seen, platformId, appleId) {
        // 0x3c covers the bit values 4, 8, 16 and 32, the four purchase elements. A mask of 0x1f,
        // for example, lacks signature and throws before any field is assigned.
        if ((seen and 0x3c) != 0x3c) {
            throwMissingFieldException(seen, 0x3c, PurchaseRequestSerializer.descriptor)
        }
        // Once the check passes, all four values were decoded, so these non-null assertions hold.
        this.productId = productId!!
        this.productToken = productToken!!
        this.orderId = orderId!!
        this.signature = signature!!
    }

    override fun toString(): String = "RequestPurchase(productId=$productId, productToken=$productToken, orderId=$orderId, signature=$signature)"

    /**
     * Only the four purchase fields are compared: two requests differing just in platformId or
     * appleId are equal, and hashCode matches that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RequestPurchase &&
                productId == other.productId &&
                productToken == other.productToken &&
                orderId == other.orderId &&
                signature == other.signature
    }

    override fun hashCode(): Int {
        var gene = productId.hashCode()
        gene = gene * 31 + productToken.hashCode()
        gene = gene * 31 + orderId.hashCode()
        gene = gene * 31 + signature.hashCode()
        return gene
    }

    companion object
}
