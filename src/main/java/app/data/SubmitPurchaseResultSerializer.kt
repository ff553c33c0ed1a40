/*
 * Converts SubmitPurchaseResult to and from a one-element structure holding the required boolean
 * trial. serialize always writes it. deserialize reads until the decoder reports -1 and sets the
 * mask when trial arrives. It then passes the mask and the value to SubmitPurchaseResult's
 * two-argument constructor.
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

object SubmitPurchaseResultSerializer : GeneratedSerializer<SubmitPurchaseResult> {
    /**
     * There is one required element, under the serial name trial.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.SubmitPurchaseResult", SubmitPurchaseResultSerializer, 1).apply {
        addElement("trial", false)
    }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: SubmitPurchaseResult) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.trial)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubmitPurchaseResult {
        val input = decoder.beginStructure(descriptor)
        // trial keeps false until it is decoded; an input without trial leaves seen at 0.
        var trial: Boolean = false
        var seen = 0; var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> { done = true; }
                // With a single element, assigning 0x1 gives the same mask as or-ing it in, even
                // if trial appears twice.
                0 -> { trial = input.decodeBooleanElement(descriptor, 0); seen = 0x00000001 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The seen mask comes first, then the decoded value.
        return SubmitPurchaseResult(seen, trial)
    }
}
