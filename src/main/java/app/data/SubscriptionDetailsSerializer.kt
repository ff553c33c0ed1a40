/*
 * Converts SubscriptionDetails through a ten-element descriptor; elements 0 and 1, platform_id and
 * apple_id, get no direct encode call in serialize, which calls PlatformId.writeSelf before
 * element 2. The other eight elements map to the data class's properties, and the two timestamps
 * and two lists are optional and are omitted on encode when null or empty. deserialize gathers
 * values and a bitmask in any key order and passes both to the decoding constructor, which
 * enforces the four required elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import app.request.PlatformId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Stateless singleton. SubscriptionDetails' decoding constructor refers to this descriptor when it
 * reports a missing field.
 */
object SubscriptionDetailsSerializer : GeneratedSerializer<SubscriptionDetails> {
    /**
     * Elements 0, 1 and 6 to 9 are marked optional, and elements 2 to 5 are required, matching the
     * 0x3c mask checked in SubscriptionDetails.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.SubscriptionDetails", this, 10).also {
        it.addElement("platform_id", true)
        it.addElement("apple_id", true)
        it.addElement("subscriber", false)
        it.addElement("subscriber_type", false)
        it.addElement("subscription", false)
        it.addElement("subscription_locale", false)
        it.addElement("subscription_expired_at", true)
        it.addElement("subscription_start_at", true)
        it.addElement("subscription_products", true)
        it.addElement("purchases", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SubscriptionDetails.Companion.childSerializers
        // Element 5 and the two timestamps are wrapped with nullable so their element types show
        // as nullable. Entries 8 and 9 come from the companion, and the !! would throw if either
        // slot were null.
        return arrayOf(StringSerializer, StringSerializer, ChallengeStatusHolder.serializer, StringSerializer, StringSerializer, LessonStatusHolder.serializer.nullable, LongSerializer.nullable, LongSerializer.nullable, childSerializers[8]!!, childSerializers[9]!!)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionDetails) {
        val structureEncoder = encoder.beginStructure(descriptor)
        // Called with the same encoder and descriptor before element 2, so anything it writes goes
        // inside this object's structure.
        PlatformId.writeSelf(value, structureEncoder, descriptor)
        structureEncoder.encodeSerializableElement(descriptor, 2, ChallengeStatusHolder.serializer, value.subscriber)
        structureEncoder.encodeStringElement(descriptor, 3, value.subscriberType)
        structureEncoder.encodeStringElement(descriptor, 4, value.subscription)
        // subscription_locale is required, so it is always written, as an explicit null when the
        // value is null.
        structureEncoder.encodeNullableSerializableElement(descriptor, 5, LessonStatusHolder.serializer, value.subscriptionLocale)
        // Each timestamp is skipped when null unless the format asks for defaults, which matches
        // its null default in the data class.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 6) || value.subscriptionExpireAt != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.subscriptionExpireAt)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 7) || value.subscriptionStartAt != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 7, LongSerializer, value.subscriptionStartAt)
        }
        // Lists are compared to emptyList by content, so any empty list is skipped, not only the
        // default instance.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 8) || value.subscriptionProducts != emptyList<SubscriptionProduct>()) {
            structureEncoder.encodeSerializableElement(descriptor, 8, SubscriptionDetails.Companion.childSerializers[8] as KSerializer<List<SubscriptionProduct>>, value.subscriptionProducts)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 9) || value.purchases != emptyList<PurchaseData>()) {
            structureEncoder.encodeSerializableElement(descriptor, 9, SubscriptionDetails.Companion.childSerializers[9] as KSerializer<List<PurchaseData>>, value.purchases)
        }
        structureEncoder.endStructure(descriptor)
    }

    /**
     * Every slot starts as null. An absent optional element leaves both its slot null and its bit
     * clear, and the constructor chooses defaults from the bits rather than from the slots.
     */
    override fun deserialize(decoder: Decoder): SubscriptionDetails {
        val childSerializers = SubscriptionDetails.Companion.childSerializers
        val structureDecoder = decoder.beginStructure(descriptor)
        var subscriptionProducts: List<SubscriptionProduct>? = null
        var purchases: List<PurchaseData>? = null
        var platformId: String? = null
        var appleId: String? = null
        var subscriber: ChallengeStatus? = null
        var subscriberType: String? = null
        var subscription: String? = null
        var subscriptionLocale: LessonStatus? = null
        var subscriptionExpireAt: Long? = null
        var subscriptionStartAt: Long? = null
        // bit n is set once element n has been read
        var seen = 0
        var decoding = true
        while (decoding) {
            val index = structureDecoder.decodeElementIndex(descriptor)
            // -1 ends the loop, indices 0 to 9 each OR 1 shl index into seen, and any other index
            // throws UnknownFieldException.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    platformId = structureDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    appleId = structureDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // Object elements pass the slot's current value as previousValue, which is
                    // null on the first occurrence.
                    subscriber = structureDecoder.decodeSerializableElement(descriptor, 2, ChallengeStatusHolder.serializer, subscriber)
                    seen = seen or 4
                }
                3 -> {
                    subscriberType = structureDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    subscription = structureDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    // decodeNullableSerializableElement accepts an explicit null and still sets
                    // bit 5, so a null locale satisfies the required check.
                    subscriptionLocale = structureDecoder.decodeNullableSerializableElement(descriptor, 5, LessonStatusHolder.serializer, subscriptionLocale)
                    seen = seen or 32
                }
                6 -> {
                    subscriptionExpireAt = structureDecoder.decodeNullableSerializableElement(descriptor, 6, LongSerializer, subscriptionExpireAt)
                    seen = seen or 64
                }
                7 -> {
                    subscriptionStartAt = structureDecoder.decodeNullableSerializableElement(descriptor, 7, LongSerializer, subscriptionStartAt)
                    seen = seen or 128
                }
                8 -> {
                    // The casts restore the list element types that the companion's star-projected
                    // array drops.
                    subscriptionProducts = structureDecoder.decodeSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<List<SubscriptionProduct>>, subscriptionProducts)
                    seen = seen or 256
                }
                9 -> {
                    purchases = structureDecoder.decodeSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<List<PurchaseData>>, purchases)
                    seen = seen or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structureDecoder.endStructure(descriptor)
        // For example, input holding only keys 2 to 5 gives seen = 60 (0x3c), which passes the
        // check, and produces null timestamps and empty lists.
        return SubscriptionDetails(seen, platformId, appleId, subscriber, subscriberType, subscription, subscriptionLocale, subscriptionExpireAt, subscriptionStartAt, subscriptionProducts, purchases)
    }

    /**
     * SubscriptionDetails has no type parameters, so the interface default is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
