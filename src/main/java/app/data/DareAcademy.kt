/*
 * Holds one item with an id, an image URL and a link, and is bound to DareAcademySerializer
 * through @Serializable. The secondary constructor takes the decoder's seen mask and nullable
 * values. All three elements are required, so a mask lacking any bit throws a missing-field
 * exception, and only a full mask reaches the !! unwraps.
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

import kotlinx.serialization.Serializable

/**
 * Example: seen 5 means id and link were read; 5 and 7 is 5, not 7, so construction throws before
 * imageUrl is unwrapped.
 */
@Serializable(with = DareAcademySerializer::class)
data class DareAcademy(
    val id: Int,
    val imageUrl: String,
    val link: String
) {
    // The seen-field check runs first, so a missing field fails before the values are unwrapped.
    constructor(seen: Int, id: Int, imageUrl: String?, link: String?) : this(
        id.also { if (7 != (seen and 7)) throwMissingFieldException(seen, 7, DareAcademySerializer.descriptor) },
        imageUrl!!,
        link!!
    )
}
