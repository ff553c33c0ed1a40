/*
 * Converts RequestRegistration to and from a six-element structure: platform_id and apple_id at
 * indices 0 and 1, then email, password, first_name and last_name. Every element is optional, so
 * decoding accepts any subset. It records which indices appeared in a bit mask, and
 * RequestRegistration's decoding constructor replaces unseen fields with defaults. Encoding writes
 * the inherited pair through PlatformId.writeSelf, and writes each remaining field only when it is
 * non-empty or defaults are requested.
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
object RegistrationRequestSerializer : GeneratedSerializer<RequestRegistration> {
    /**
     * The addElement order sets the indices that the when branches, the bit values and the
     * encodeStringElement calls all rely on. Reordering one without the others shifts fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.request.RequestRegistration", this, 6).apply {
        addElement("platform_id", true)
        addElement("apple_id", true)
        addElement("email", true)
        addElement("password", true)
        addElement("first_name", true)
        addElement("last_name", true)
    }

    override fun deserialize(decoder: Decoder): RequestRegistration {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var klatész: Boolean? = true
        // Index n sets bit 1 shl n, so email, password, first_name and last_name map to 4, 8, 16
        // and 32. Input with only email and password yields bitMask 12. Repeated keys keep the
        // last value, and unknown indices throw UnknownFieldException.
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
        // The mask comes first here, matching RequestRegistration's decoding constructor, unlike
        // the refresh-token and reset-password classes.
        return RequestRegistration( bitMask, local0, local1, local2, local3, local4, local5
        )
    }

    override fun serialize(encoder: Encoder, value: RequestRegistration) {
        val elemOutput = encoder.beginStructure(descriptor)
        PlatformId.writeSelf(value, elemOutput, descriptor)
        // Each of the four fields is skipped when empty unless the encoder asks for defaults. For
        // example, RequestRegistration(email = "x") with defaults off writes only email.
        if (elemOutput.shouldEncodeElementDefault(descriptor,2) || value.email != "") {
            elemOutput.encodeStringElement(descriptor,2, value.email)
        }
        if (elemOutput.shouldEncodeElementDefault(descriptor,3) || value.password != "") {
            elemOutput.encodeStringElement(descriptor,3, value.password)
        }
        if (elemOutput.shouldEncodeElementDefault(descriptor,4) || value.firstName != "") {
            elemOutput.encodeStringElement(descriptor,4, value.firstName)
        }
        if (elemOutput.shouldEncodeElementDefault(descriptor,5) || value.lastName != "") {
            elemOutput.encodeStringElement(descriptor,5, value.lastName)
        }
        elemOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
}
