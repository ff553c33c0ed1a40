/*
 * Models subscription details that are decoded through SubscriptionDetailsSerializer. A decoding
 * constructor reads that serializer's element bitmask to enforce the required fields and to fill
 * defaults for absent optional ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import app.request.PlatformId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The mask 0x3c is bits 2 to 5, so subscriber, subscriber_type, subscription and
 * subscription_locale must all be read; an explicit null locale counts, but a missing key throws.
 * With seen = 0x13c the products list is kept, purchases fall back to emptyList and both
 * timestamps to null.
 */
@Serializable(with = SubscriptionDetailsSerializer::class)
data class SubscriptionDetails(val subscriber: ChallengeStatus, val subscriberType: String, val subscription: String, val subscriptionLocale: LessonStatus?, val subscriptionExpireAt: Long? = null, val subscriptionStartAt: Long? = null, val subscriptionProducts: List<SubscriptionProduct> = emptyList(), val purchases: List<PurchaseData> = emptyList()) : PlatformId() {
    /** Builds decoded details; bit n of [seen] is set when element n was read (SubscriptionDetailsSerializer). */
    constructor(
        seen: Int, platformId: String?, appleId: String?, subscriber: ChallengeStatus?, subscriberType: String?,
        subscription: String?, subscriptionLocale: LessonStatus?, subscriptionExpireAt: Long?, subscriptionStartAt: Long?,
        subscriptionProducts: List<SubscriptionProduct>?, purchases: List<PurchaseData>?,
    ) : this(
        subscriber.also { if (0x3c != (seen and 0x3c)) throwMissingFieldException(seen, 0x3c, SubscriptionDetailsSerializer.descriptor) }!!,
        subscriberType!!, subscription!!, subscriptionLocale,
        if ((seen and 0x40) == 0) null else subscriptionExpireAt,
        if ((seen and 0x80) == 0) null else subscriptionStartAt,
        if ((seen and 0x100) == 0) emptyList() else subscriptionProducts!!,
        if ((seen and 0x200) == 0) emptyList() else purchases!!,
    )

    companion object {
        // Only indices 8 and 9 hold serializers, the list serializers for products and purchases.
        // The nulls keep positions aligned with the descriptor, and SubscriptionDetailsSerializer
        // asserts those two entries non-null.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, null, null, ArrayListSerializer(SubscriptionProduct.serializer()), ArrayListSerializer(PurchaseDataSerializer))
    }
}
