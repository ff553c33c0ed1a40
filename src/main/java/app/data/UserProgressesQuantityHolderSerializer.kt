/*
 * Maps UserProgressesQuantityHolder to one optional Int element, progress_quantity. deserialize
 * reads indices until the decoder reports the end, throwing for anything other than 0. It then
 * constructs the holder from a presence flag and the quantity. serialize writes the quantity only
 * when it is non-zero or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserProgressesQuantityHolderSerializer : GeneratedSerializer<UserProgressesQuantityHolder> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.UserProgressesQuantityHolder", this, 1).apply {
        // The element is optional, so input without progress_quantity decodes to quantity 0.
        addElement("progress_quantity", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): UserProgressesQuantityHolder {
        var quantity: Int = 0
        // Becomes 1 once progress_quantity has been read; it is passed ahead of the value to the
        // holder's constructor.
        var fieldQuantity: Int = 0
        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        quantity = decodeIntElement(descriptor, 0)
                        fieldQuantity = 1
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return UserProgressesQuantityHolder(
            fieldQuantity,
            quantity
        )
    }

    override fun serialize(encoder: Encoder, value: UserProgressesQuantityHolder) {
        encoder.beginStructure(descriptor).run {
            // A quantity of 0 is treated as the default and omitted unless
            // shouldEncodeElementDefault returns true; a quantity of 5 is always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.quantity != 0) {
                encodeIntElement(descriptor, 0, value.quantity)
            }
            endStructure(descriptor)
        }
    }
}
