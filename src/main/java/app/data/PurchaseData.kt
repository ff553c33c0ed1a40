package app.data

import Rd.h_2

/**
 * Every field is nullable with a null default, so any subset of keys decodes. iosTransactionId,
 * offerId and iosReceipt are untyped.
 */
@h_2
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
)
