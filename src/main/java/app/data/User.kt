/*
 * Holds the user record and rebuilds it from a mask of decoded elements, sharing its list
 * serializers with UserSerializer. UserSerializer reads elements into loose values and a bit mask,
 * then calls the secondary constructor. For each element whose bit is clear, that constructor uses
 * the primary default; otherwise it unwraps the decoded value. The required-element check runs
 * inside the id argument, which Kotlin evaluates first, so a missing required element raises a
 * missing-field error before the !! unwraps on subscriber, subscriberType or subscription can run.
 * The companion's childSerializers array is indexed by descriptor position, so slots 23 and 24
 * must stay aligned with the subscription_products and purchases elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The logged‐in user.
 */
@kotlinx.serialization.Serializable(with = UserSerializer::class)
data class User constructor(
    val id: Int = -1,
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val googleId: String? = null,
    val facebookId: String? = null,
    val permissionId: Int? = null,
    val receivePushNotifications: Int? = null,
    val subscriptionStart: String? = null,
    val subscriptionEnd: String? = null,
    val alwaysSubscribed: Int? = null,
    val subscriptionValidatedAt: String? = null,
    val lastAccessed: String? = null,
    val platformId: Int? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val loginType: Int = 0,
    val subscriber: ChallengeStatus = ChallengeStatus.Unknown,
    val subscriberType: String = "",
    val subscription: String = "Free",
    val subscriptionLocale: LessonStatus? = LessonStatus.Unknown,
    val subscriptionExpireAt: Long? = null,
    val subscriptionStartAt: Long? = null,
    val subscriptionProducts: List<SubscriptionProduct> = listOf(),
    val purchases: List<PurchaseData> = listOf(),
) {
    /** Creates a user from decoded elements; each bit of [seen] marks an element that was read. */
    constructor(
        seen: Int,
        id: Int,
        firstName: String?,
        lastName: String?,
        email: String?,
        googleId: String?,
        facebookId: String?,
        permissionId: Int?,
        receivePushNotifications: Int?,
        subscriptionStart: String?,
        subscriptionEnd: String?,
        alwaysSubscribed: Int?,
        subscriptionValidatedAt: String?,
        lastAccessed: String?,
        platformId: Int?,
        createdAt: String?,
        updatedAt: String?,
        loginType: Int,
        subscriber: ChallengeStatus?,
        subscriberType: String?,
        subscription: String?,
        subscriptionLocale: LessonStatus?,
        subscriptionExpireAt: Long?,
        subscriptionStartAt: Long?,
        subscriptionProducts: List<SubscriptionProduct>?,
        purchases: List<PurchaseData>?,
    ) : this(
        id = if ((checkRequired(seen) and 1) == 0) -1 else id,
        firstName = if ((seen and 2) == 0) "" else firstName!!,
        lastName = if ((seen and 4) == 0) "" else lastName!!,
        email = if ((seen and 8) == 0) "" else email!!,
        googleId = if ((seen and 0x10) == 0) null else googleId,
        facebookId = if ((seen and 0x20) == 0) null else facebookId,
        permissionId = if ((seen and 0x40) == 0) null else permissionId,
        receivePushNotifications = if ((seen and 0x80) == 0) null else receivePushNotifications,
        subscriptionStart = if ((seen and 0x100) == 0) null else subscriptionStart,
        subscriptionEnd = if ((seen and 0x200) == 0) null else subscriptionEnd,
        alwaysSubscribed = if ((seen and 0x400) == 0) null else alwaysSubscribed,
        subscriptionValidatedAt = if ((seen and 0x800) == 0) null else subscriptionValidatedAt,
        lastAccessed = if ((seen and 0x1000) == 0) null else lastAccessed,
        platformId = if ((seen and 0x2000) == 0) null else platformId,
        createdAt = if ((seen and 0x4000) == 0) null else createdAt,
        updatedAt = if ((seen and 0x8000) == 0) null else updatedAt,
        loginType = if ((seen and 0x10000) == 0) 0 else loginType,
        subscriber = subscriber!!,
        subscriberType = subscriberType!!,
        subscription = subscription!!,
        subscriptionLocale = subscriptionLocale,
        subscriptionExpireAt = if ((seen and 0x200000) == 0) null else subscriptionExpireAt,
        subscriptionStartAt = if ((seen and 0x400000) == 0) null else subscriptionStartAt,
        subscriptionProducts = if ((seen and 0x800000) == 0) emptyList() else subscriptionProducts!!,
        purchases = if ((seen and 0x1000000) == 0) emptyList() else purchases!!,
    )

    /**
     * UserSerializer reads this companion in three places: it takes the list serializers from here
     * when building its child serializer array and when encoding or decoding elements 23 and 24.
     * The secondary constructor also reaches checkRequired through here.
     */
    companion object {
        /** Serializers for the two list elements; the other slots are null. */
        val childSerializers = arrayOf<KSerializer<*>?>(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ArrayListSerializer(
            SubscriptionProduct.serializer()
        ), ArrayListSerializer(
            PurchaseDataSerializer
        ))

        /** Throws a missing-field error unless the required elements 17 to 20 were all read. */
        private fun checkRequired(seen: Int): Int {
            // 0x1e0000 is 1966080, bits 17 through 20. A mask of 0x0e0000, where
            // subscription_locale was never read, masks to 917504, which differs, so the check
            // fails. Any mask holding all four bits passes, whatever the optional bits are.
            if (1966080 != (seen and 0x1e0000)) {
                // The library builds its error from the seen and required masks together with the
                // descriptor's element names, so the descriptor must list its elements in the same
                // bit order used here.
                throwMissingFieldException(seen, 1966080, UserSerializer.descriptor)
            }
            // Returns the mask unchanged so the call can sit inline in the id argument, where the
            // result is then tested for bit 0 to choose between the decoded id and -1.
            return seen
        }

    }
    
}
