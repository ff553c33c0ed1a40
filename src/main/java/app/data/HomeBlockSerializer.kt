/*
 * Hand-written kotlinx serializer for HomeBlock. It writes each of five fields only when the field
 * differs from its default or the format asks for defaults. It reads fields in any order and falls
 * back to those same defaults. The descriptor's element indices, the childSerializers order and
 * the branches in serialize and deserialize must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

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
object HomeBlockSerializer : GeneratedSerializer<HomeBlock> {
    /**
     * All five elements are optional, so input lacking any of them still decodes.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.torvitor.android.data.source.newtwork.response.HomeBlock",
        generatedSerializer = this,
        elementsCount = 5
    ).apply {
        addElement(name = "id", isOptional = true)
        addElement(name = "name", isOptional = true)
        addElement(name = "order", isOptional = true)
        addElement(name = "type", isOptional = true)
        addElement(name = "title", isOptional = true)
    }

    override fun childSerializers() = arrayOf<KSerializer<*>>(
        Int.serializer(),
        String.serializer(),
        Int.serializer(),
        PurchaseStateHolder.serializer,
        String.serializer()
    )

    override fun serialize(
        encoder: Encoder,
        value: HomeBlock
    ) = encoder.beginStructure(descriptor).run {
        when {
            // When defaults are skipped, a block with id 0 and order 3 writes no id element, and
            // the reader keeps 0.
            shouldEncodeElementDefault(descriptor, index = 0) || value.id != 0 -> encodeIntElement(descriptor, index = 0, value.id)
        }
        when {
            shouldEncodeElementDefault(descriptor, index = 1) || value.name != "" -> encodeStringElement(descriptor, index = 1, value.name)
        }
        when {
            shouldEncodeElementDefault(descriptor, index = 2) || value.order != 0 -> encodeIntElement(descriptor, index = 2, value.order)
        }
        when {
            // type is compared against PurchaseState.Other, the same value deserialize starts
            // from, so omitting it still round-trips.
            shouldEncodeElementDefault(descriptor, index = 3) || value.type != PurchaseState.Other -> encodeSerializableElement(descriptor, index = 3, PurchaseStateHolder.serializer, value.type)
        }
        when {
            shouldEncodeElementDefault(descriptor, index = 4) || value.title != "" -> encodeStringElement(descriptor, index = 4, value.title)
        }

        endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder) = decoder.beginStructure(descriptor).run {
        // These starting values mirror the defaults that serialize skips; changing one side alone
        // breaks round trips of omitted fields.
        var id: Int = 0
        var name: String = ""
        var order: Int = 0
        var type: PurchaseState = PurchaseState.Other
        var title: String = ""

        // The loop ends only on DECODE_DONE. An index outside 0..4 throws UnknownFieldException,
        // and a repeated index overwrites the earlier value.
        while (true) when (val index = decodeElementIndex(descriptor)) {
            0 -> id = decodeIntElement(descriptor, index = 0)
            1 -> name = decodeStringElement(descriptor, index = 1)
            2 -> order = decodeIntElement(descriptor, index = 2)
            // The current type is passed to the decoder as the previous value.
            3 -> type = decodeSerializableElement(descriptor, index = 3, PurchaseStateHolder.serializer, type)
            4 -> title = decodeStringElement(descriptor, index = 4)
            CompositeDecoder.DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
        }

        endStructure(descriptor)

        HomeBlock(id, name, order, type, title)
    }

    /**
     * Empty because HomeBlock takes no type parameters.
     */
    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
