/*
 * Maps UserProgress to six optional elements: id, user_id, anxiety, general_feel, description and
 * date. deserialize begins with fallback values and replaces those the decoder supplies. It
 * records each supplied element as a bit in a mask that is passed first to the UserProgress
 * constructor. serialize emits a field only when it differs from the value it treats as default or
 * when the format asks for defaults. Indices 0 to 5 must line up across the descriptor,
 * childSerializers, the decode branches and the encode calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import com.torvitor.android.data.source.newtwork.response.UserProgress
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserProgressSerializer : GeneratedSerializer<UserProgress> {
    /**
     * All six elements are optional, so any subset of keys decodes without a missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.UserProgress", this, 6).apply {
        addElement("id", true)
        addElement("user_id", true)
        addElement("anxiety", true)
        addElement("general_feel", true)
        addElement("description", true)
        addElement("date", true)
    }

    /**
     * The serializers follow element order: Int for the first four elements, String for
     * description and Long for date.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, IntSerializer, IntSerializer, StringSerializer, LongSerializer)

    override fun deserialize(decoder: Decoder): UserProgress {
        var id: Int = 0
        var userId: Int = 0
        var anxiety: Int = 0
        var generalFeel: Int = 0
        var description: String = ""
        var date: Long = 0
        // Bits 1, 2, 4, 8, 16 and 32 correspond to indices 0 to 5. For example, input carrying
        // only id and date gives 1 or 32 = 33.
        var fields: Int = 0
        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        id = decodeIntElement(descriptor, 0)
                        fields = fields or 1
                    }
                    1 -> {
                        userId = decodeIntElement(descriptor, 1)
                        fields = fields or 2
                    }
                    2 -> {
                        anxiety = decodeIntElement(descriptor, 2)
                        fields = fields or 4
                    }
                    3 -> {
                        generalFeel = decodeIntElement(descriptor, 3)
                        fields = fields or 8
                    }
                    4 -> {
                        description = decodeStringElement(descriptor, 4)
                        fields = fields or 16
                    }
                    5 -> {
                        date = decodeLongElement(descriptor, 5)
                        fields = fields or 32
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // The presence mask goes first, then the six values in descriptor order.
        return UserProgress(fields, id, userId, anxiety, generalFeel, description, date)
    }

    override fun serialize(encoder: Encoder, value: UserProgress) {
        encoder.beginStructure(descriptor).run {
            // Zero counts as the default for id, so an id of 0 is left out unless defaults are
            // requested.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0) {
                encodeIntElement(descriptor, 0, value.id)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.userId != 0) {
                encodeIntElement(descriptor, 1, value.userId)
            }
            // Unlike the other Int fields, anxiety is skipped only when it equals 3. An anxiety of
            // 0 is therefore written, while 3 is omitted.
            if (shouldEncodeElementDefault(descriptor, 2) || value.anxiety != 3) {
                encodeIntElement(descriptor, 2, value.anxiety)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.generalFeel != 0) {
                encodeIntElement(descriptor, 3, value.generalFeel)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.description != "") {
                encodeStringElement(descriptor, 4, value.description)
            }
            // A date of 0L is omitted, and any other timestamp is written as a Long.
            if (shouldEncodeElementDefault(descriptor, 5) || value.date != 0L) {
                encodeLongElement(descriptor, 5, value.date)
            }
            endStructure(descriptor)
        }
    }
}
