/*
 * Models purchase record data as fourteen nullable fields, all defaulting to null, so any subset
 * of them may be present. The class is bound to PurchaseDataSerializer. The companion table holds
 * polymorphic serializers for the three Any-typed fields and null elsewhere, indexed by field
 * position. The secondary constructor takes a seen mask ahead of the fields in declaration order
 * and forwards the values unchanged.
 */
package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PurchaseDataSerializer::class)
data class PurchaseData(
    val iosTransactionId: Any? = null,
    val createdAt: String? = null,
    val storeProductId: String? = null,
    val offerId: Any? = null,
    val submittedByAdmin: Int? = null,
    val googleSignature: String? = null,
    val iosReceipt: Any? = null,
    val validated: Int? = null,
    val updatedAt: String? = null,
    val userId: Int? = null,
    val googleOrderId: String? = null,
    val platformId: Int? = null,
    val googleToken: String? = null,
    val id: Int? = null
) {
    /**
     * Index i matches the i-th field: 0 is iosTransactionId, 3 is offerId and 6 is iosReceipt; the
     * array length, 14, must stay equal to the field count.
     */
    companion object {
        /** Serializers of the untyped elements 0, 3 and 6; the other slots are null. */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            PolymorphicSerializer(Any::class), null, null, PolymorphicSerializer(Any::class), null, null,
            PolymorphicSerializer(Any::class), null, null, null, null, null, null, null,
        )
    }

    /** Builds decoded purchase data; every field defaults to null, so [seen] changes nothing. */
    constructor(
        seen: Int, iosTransactionId: Any?, createdAt: String?, storeProductId: String?, offerId: Any?,
        submittedByAdmin: Int?, googleSignature: String?, iosReceipt: Any?, validated: Int?, updatedAt: String?,
        userId: Int?, googleOrderId: String?, platformId: Int?, googleToken: String?, id: Int?,
    ) : this(
        iosTransactionId, createdAt, storeProductId, offerId, submittedByAdmin, googleSignature, iosReceipt,
        validated, updatedAt, userId, googleOrderId, platformId, googleToken, id,
    )
}
