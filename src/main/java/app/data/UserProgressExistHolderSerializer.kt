/*
 * Maps UserProgressExistHolder to one optional boolean element, progress_exist. deserialize loops
 * over element indices until the decoder signals the end and rejects any index but 0. It then
 * calls the holder's constructor with a presence flag followed by the value. serialize writes the
 * value only when it is true or when the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserProgressExistHolderSerializer : GeneratedSerializer<UserProgressExistHolder> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.UserProgressExistHolder", this, 1).apply {
        // The element is marked optional, so a missing progress_exist yields false rather than an
        // error.
        addElement("progress_exist", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): UserProgressExistHolder {
        var exist: Boolean = false
        // Set to 1 when progress_exist is read and left at 0 otherwise; it becomes the
        // constructor's first argument.
        var fieldExist: Int = 0
        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        exist = decodeBooleanElement(descriptor, 0)
                        fieldExist = 1
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return UserProgressExistHolder(
            fieldExist,
            exist
        )
    }

    override fun serialize(encoder: Encoder, value: UserProgressExistHolder) {
        encoder.beginStructure(descriptor).run {
            // false is treated as the default, so a holder with exist false produces an empty
            // structure unless shouldEncodeElementDefault returns true.
            if (shouldEncodeElementDefault(descriptor, 0) || value.exist) {
                encodeBooleanElement(descriptor, 0, value.exist)
            }
            endStructure(descriptor)
        }
    }
}
