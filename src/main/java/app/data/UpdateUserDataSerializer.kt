/*
 * Serializes UpdateUserData with two optional platform ids and two required names, and leaves the
 * inherited ids to PlatformId.writeSelf. On read it records which elements arrived in a bitmask
 * and hands it to the UpdateUserData constructor, which rejects input lacking either name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import app.request.PlatformId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UpdateUserDataSerializer : GeneratedSerializer<UpdateUserData> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.torvitor.android.data.source.newtwork.response.UpdateUserData",
        generatedSerializer = this,
        elementsCount = 4
    ).apply {
        // Element indices 0..3 must match the bit positions that deserialize sets and the
        // childSerializers order.
        addElement(name = "platform_id", isOptional = true)
        addElement(name = "apple_id", isOptional = true)
        addElement(name = "first_name", isOptional = false)
        addElement(name = "last_name", isOptional = false)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun serialize(
        encoder: Encoder,
        value: UpdateUserData
    ) = encoder.beginStructure(descriptor).run {
        // PlatformId.writeSelf writes the inherited fields first; the names follow unconditionally
        // because they are required.
        PlatformId.writeSelf(value, this, descriptor)
        encodeStringElement(descriptor, index = 2, value.firstName)
        encodeStringElement(descriptor, index = 3, value.lastName)

        endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        // One bit per element: 1 for platform_id, 2 for apple_id, 4 for first_name and 8 for
        // last_name, so input with all four yields 15.
        var seen = 0
        var platformId: String? = null
        var appleId: String? = null
        // The empty defaults for the names never reach a finished object, because a missing name
        // leaves its bit unset and the constructor throws.
        var firstName: String = ""
        var lastName: String = ""

        // Elements may arrive in any order, and an unknown index throws UnknownFieldException.
        while (true) when (val index = decodeElementIndex(descriptor)) {
            0 -> {
                platformId = decodeStringElement(descriptor, index = 0)
                seen = seen or 1
            }
            1 -> {
                appleId = decodeStringElement(descriptor, index = 1)
                seen = seen or 2
            }
            2 -> {
                firstName = decodeStringElement(descriptor, index = 2)
                seen = seen or 4
            }
            3 -> {
                lastName = decodeStringElement(descriptor, index = 3)
                seen = seen or 8
            }
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
        }

        endStructure(descriptor)

        // Absent ids stay null, and the mask check runs inside this constructor.
        UpdateUserData(seen, platformId, appleId, firstName, lastName)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
