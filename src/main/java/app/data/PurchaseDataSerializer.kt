/*
 * Converts PurchaseData to and from fourteen elements, all of them optional and nullable. Entries
 * 0, 3 and 6 use untyped serializers taken from PurchaseData.serializers, and the rest are String
 * or Int. serialize leaves out each null field unless the format encodes defaults, in which case
 * it writes an explicit null. deserialize reads fields in any order into nullable locals, marks
 * each index it reads in a bit mask, and passes the mask and the values to PurchaseData's
 * constructor in element order.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PurchaseDataSerializer : GeneratedSerializer<PurchaseData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.PurchaseData", this, 14).apply {
            addElement("ios_transaction_id", true)
            addElement("created_at", true)
            addElement("store_product_id", true)
            addElement("offer_id", true)
            addElement("submitted_by_admin", true)
            addElement("google_signature", true)
            addElement("ios_receipt", true)
            addElement("validated", true)
            addElement("updated_at", true)
            addElement("user_id", true)
            addElement("google_order_id", true)
            addElement("platform_id", true)
            addElement("google_token", true)
            addElement("id", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries 0, 3 and 6 are cast to KSerializer<Any> before .nullable, so a null entry in
        // PurchaseData.serializers fails the cast on the first call. The nullable wrappers let
        // each element hold null.
        return arrayOf<KSerializer<*>>(
            (PurchaseData.serializers[0] as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (PurchaseData.serializers[3] as KSerializer<Any>).nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            (PurchaseData.serializers[6] as KSerializer<Any>).nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable
        )
    }

    /**
     * PurchaseData takes no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Fields are written in index order 0 to 13. shouldEncodeElementDefault is called for every
     * element, because it comes first in each condition.
     */
    override fun serialize(encoder: Encoder, value: PurchaseData) {
        val output = encoder.beginStructure(descriptor)
        // Only indices 0, 3 and 6 are looked up here; every other element names its serializer
        // directly.
        val serialTypes = PurchaseData.serializers
        // Null is the value this serializer omits. Under default settings, a purchase whose only
        // non-null field is id writes just element 13. A format that encodes defaults gets all
        // fourteen elements, nulls included.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.iosTransactionId != null) {
            // encodeNullableSerializableElement handles the null case itself, so the plain
            // serializer from serialTypes needs no .nullable wrapper here.
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                serialTypes[0] as KSerializer<Any>,
                value.iosTransactionId
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.createdAt != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.createdAt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.storeProductId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                value.storeProductId
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.offerId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                serialTypes[3] as KSerializer<Any>,
                value.offerId
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.submittedByAdmin != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                IntSerializer,
                value.submittedByAdmin
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.googleSignature != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                StringSerializer,
                value.googleSignature
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.iosReceipt != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                serialTypes[6] as KSerializer<Any>,
                value.iosReceipt
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.validated != null) {
            // validated goes through IntSerializer, as do submittedByAdmin, userId, platformId and
            // id. A non-integer value for any of these fails in its matching decode branch below.
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                IntSerializer,
                value.validated
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.updatedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.updatedAt)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.userId != null) {
            output.encodeNullableSerializableElement(descriptor, 9, IntSerializer, value.userId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.googleOrderId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                10,
                StringSerializer,
                value.googleOrderId
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.platformId != null) {
            output.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.platformId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.googleToken != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                12,
                StringSerializer,
                value.googleToken
            )
        }
        // value.id is written as element 13, named id; the deserializer keeps the same value in a
        // local called purchaseId.
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 13, IntSerializer, value.id)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PurchaseData {
        val input = decoder.beginStructure(descriptor)
        val serialTypes = PurchaseData.serializers
        // Locals 0, 3 and 6 are Any? because their serializers are untyped entries from
        // PurchaseData.serializers.
        var iosTransactionId: Any? = null
        var createdAt: String? = null
        var storeProductId: String? = null
        var offerId: Any? = null
        var submittedByAdmin: Int? = null
        var googleSignature: String? = null
        var iosReceipt: Any? = null
        var validated: Int? = null
        var updatedAt: String? = null
        var userId: Int? = null
        var googleOrderId: String? = null
        var platformId: Int? = null
        var googleToken: String? = null
        var purchaseId: Int? = null
        // One bit per element that was present in the input
        var bitMask0 = 0
        var done = false
        while (!done) {
            // Decoding ends only at DECODE_DONE. Any other index outside 0..13 throws
            // UnknownFieldException, so unknown keys are tolerated only if the decoder drops them
            // itself.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    // An explicit null in the input still counts as present: the local stays null
                    // but bit 1 is set. An explicit null and an absent field therefore reach the
                    // constructor with different masks.
                    iosTransactionId = input.decodeNullableSerializableElement(
                        descriptor,
                        0, serialTypes[0] as KSerializer<Any>, iosTransactionId
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    createdAt = input.decodeNullableSerializableElement(
                        descriptor,
                        1, StringSerializer, createdAt
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    storeProductId = input.decodeNullableSerializableElement(
                        descriptor,
                        2, StringSerializer, storeProductId
                    )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    offerId = input.decodeNullableSerializableElement(
                        descriptor,
                        3, serialTypes[3] as KSerializer<Any>, offerId
                    )
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    submittedByAdmin = input.decodeNullableSerializableElement(
                        descriptor,
                        4, IntSerializer, submittedByAdmin
                    )
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    googleSignature = input.decodeNullableSerializableElement(
                        descriptor,
                        5, StringSerializer, googleSignature
                    )
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    // serialTypes[6] is cast to KSerializer<Any>, so whatever type that entry
                    // decodes is stored untyped in iosReceipt.
                    iosReceipt = input.decodeNullableSerializableElement(
                        descriptor,
                        6, serialTypes[6] as KSerializer<Any>, iosReceipt
                    )
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    validated = input.decodeNullableSerializableElement(
                        descriptor,
                        7, IntSerializer, validated
                    )
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    updatedAt = input.decodeNullableSerializableElement(
                        descriptor,
                        8, StringSerializer, updatedAt
                    )
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    userId = input.decodeNullableSerializableElement(
                        descriptor,
                        9, IntSerializer, userId
                    )
                    // Each bit is 1 shl index, so element 9 sets 512 and a fully populated input
                    // yields mask 16383.
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    googleOrderId = input.decodeNullableSerializableElement(
                        descriptor,
                        10, StringSerializer, googleOrderId
                    )
                    bitMask0 = bitMask0 or 1024
                }
                11 -> {
                    platformId = input.decodeNullableSerializableElement(
                        descriptor,
                        11, IntSerializer, platformId
                    )
                    bitMask0 = bitMask0 or 2048
                }
                12 -> {
                    googleToken = input.decodeNullableSerializableElement(
                        descriptor,
                        12, StringSerializer, googleToken
                    )
                    bitMask0 = bitMask0 or 4096
                }
                13 -> {
                    // Passing the earlier value as previousValue sends a repeated id through the
                    // decoder's update rules. The mask bit is OR'd in again, so duplicates never
                    // change the mask.
                    purchaseId = input.decodeNullableSerializableElement(
                        descriptor,
                        13, IntSerializer, purchaseId
                    )
                    bitMask0 = bitMask0 or 8192
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE. An UnknownFieldException above leaves the
        // structure open and returns no PurchaseData.
        input.endStructure(descriptor)
        // After the mask, constructor arguments follow element order 0 to 13. Swapping two String
        // or two Int slots would still compile but would put values in the wrong fields.
        return PurchaseData(
            bitMask0,
            iosTransactionId,
            createdAt,
            storeProductId,
            offerId,
            submittedByAdmin,
            googleSignature,
            iosReceipt,
            validated,
            updatedAt,
            userId,
            googleOrderId,
            platformId,
            googleToken,
            purchaseId,
        )
    }
}
