/*
 * Maps LanguageTagHolder to one optional element named "locale" that holds its tag. deserialize
 * opens a structure and reads element indices until the decoder reports the end. It throws for any
 * index other than 0, then builds a holder whose tag is empty when "locale" never arrived.
 * serialize writes the tag unless it is empty and the format does not ask for defaults. The
 * file-level suppressions cover its use of the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LanguageTagHolderSerializer : GeneratedSerializer<LanguageTagHolder> {
    /**
     * The element is declared optional (true), so input without "locale" decodes without a
     * missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.LanguageTagHolder", this, 1).apply {
        addElement("locale", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): LanguageTagHolder {
        var tag: String = ""
        // Records whether element 0 was read; for input {} it stays false and the holder keeps the
        // empty tag.
        var fieldTag: Boolean = false
        decoder.beginStructure(descriptor).run {
            while (true) {
                // decodeElementIndex returns the next element's index, or -1 once the structure is
                // exhausted; an unrecognised index ends decoding with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        tag = decodeStringElement(descriptor, 0)
                        fieldTag = true
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        return LanguageTagHolder().also {
            it.tag = if (fieldTag) tag else ""
        }
    }

    override fun serialize(encoder: Encoder, value: LanguageTagHolder) {
        encoder.beginStructure(descriptor).run {
            // An empty tag counts as the default and is left out unless shouldEncodeElementDefault
            // says otherwise; a tag such as "en" is always written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.tag != "") {
                encodeStringElement(descriptor, 0, value.tag)
            }
            endStructure(descriptor)
        }
    }
}
