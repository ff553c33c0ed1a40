/*
 * Converts RequestPurchase to and from a six-element structure: the two inherited platform fields
 * at indices 0 and 1, then product_id, product_token, order_id and signature. Decoding gathers the
 * values and a bit mask of the elements seen. RequestPurchase's decoding constructor then applies
 * defaults and checks that all four purchase bits are present. Encoding writes the platform fields
 * through PlatformId.writeSelf, which relies on this descriptor listing them first, and then
 * writes the purchase fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PurchaseRequestSerializer : GeneratedSerializer<RequestPurchase> {
    /**
     * Indices 2 to 5 are added as required, matching the 0x3c check in RequestPurchase's decoding
     * constructor. The order of the addElement calls fixes the indices used everywhere below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.request.RequestPurchase", this, 6).apply {
        addElement("platform_id", true)
        addElement("apple_id", true)
        addElement("product_id", false)
        addElement("product_token", false)
        addElement("order_id", false)
        addElement("signature", false)
    }

    override fun deserialize(decoder: Decoder): RequestPurchase {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var klatész: Boolean? = true
        // Each decoded element sets bit 1 shl index. For example, input holding every field except
        // signature ends with bitMask 0x1f, so bit 0x20 is missing and construction fails. Unknown
        // indices throw UnknownFieldException.
        while (klatész != false) {
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 1
                }
                1 -> {
                    local1 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 2
                }
                2 -> {
                    local2 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 4
                }
                3 -> {
                    local3 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 8
                }
                4 -> {
                    local4 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 16
                }
                5 -> {
                    local5 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 32
                }
                DECODE_DONE -> klatész = false
                else-> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        return RequestPurchase(bitMask, local0, local1, local2, local3, local4, local5
        )
    }

    override fun serialize(encoder: Encoder, value: RequestPurchase) {
        val elemOutput = encoder.beginStructure(descriptor)
        // Shared writer for elements 0 and 1, which skips default values. The four purchase fields
        // after it are always written, whatever their content.
        PlatformId.writeSelf(value, elemOutput, descriptor)
        elemOutput.encodeStringElement(descriptor, 2, value.productId)
        elemOutput.encodeStringElement(descriptor, 3, value.productToken)
        elemOutput.encodeStringElement(descriptor, 4, value.orderId)
        elemOutput.encodeStringElement(descriptor, 5, value.signature)
        elemOutput.endStructure(descriptor)
    }

    /**
     * One String serializer per element, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
}
