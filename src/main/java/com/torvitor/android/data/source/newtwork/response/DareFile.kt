/*
 * Models a downloadable file from a network response that can be decoded through
 * DareFileSerializer and passed as a Parcelable. The secondary constructor turns a bitmask of
 * decoded elements into a primary-constructor call. Only id, order and isLocal fall back to
 * defaults, and every other element must be present. The file nests a DownloadCategory and several
 * enum-typed states.
 */
package com.torvitor.android.data.source.newtwork.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.data.DareFileSerializer
import app.data.AvailabilityType
import model.CompletedState
import model.FavoriteState
import model.MediaType
import app.data.ResultCode

/**
 * Element positions follow declaration order, from id at 0 to isLocal at 19, so order uses bit
 * 0x40000 and isLocal uses bit 0x80000. For example, seen 0x3fffe yields id -1, order -1 and
 * isLocal false.
 */
@Parcelize
@Serializable(with = DareFileSerializer::class)
data class DareFile(
    val id: Long = -1L,
    val date: String,
    val name: String,
    val type: ResultCode,
    val locale: String,
    val status: Int,
    val favorite: FavoriteState,
    val fileUrl: String,
    val available: AvailabilityType,
    val completed: CompletedState,
    val fileName: String,
    val mediaType: MediaType,
    val imageUrl: String,
    val productId: Int,
    val description: String,
    val fileDuration: Long,
    val downloadCategory: DownloadCategory,
    val fileOriginalName: String,
    val order: Int = -1,
    val isLocal: Boolean = false,
) : Parcelable {
    /** Builds a decoded file; bit n of [seen] is set when element n was read (DareFileSerializer). */
    constructor(
        seen: Int, id: Long, date: String?, name: String?, type: ResultCode?, locale: String?, status: Int,
        favorite: FavoriteState?, fileUrl: String?, available: AvailabilityType?, completed: CompletedState?,
        fileName: String?, mediaType: MediaType?, imageUrl: String?, productId: Int, description: String?,
        fileDuration: Long, downloadCategory: DownloadCategory?, fileOriginalName: String?, order: Int, isLocal: Boolean,
    ) : this(
        if ((checkRequired(seen) and 1) == 0) -1L else id,
        date!!, name!!, type!!, locale!!, status, favorite!!, fileUrl!!, available!!, completed!!, fileName!!,
        mediaType!!, imageUrl!!, productId, description!!, fileDuration, downloadCategory!!, fileOriginalName!!,
        if ((seen and 0x40000) == 0) -1 else order,
        if ((seen and 0x80000) == 0) false else isLocal,
    )

    /**
     * The array has 20 slots, one for each element, indexed by element position.
     */
    companion object {
        /** Serializers of the enum elements 6, 8, 9 and 11; the other slots are null. */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, FavoriteState.serializer(), null, AvailabilityType.serializer(),
            CompletedState.serializer(), null, MediaType.serializer(), null, null, null, null, null, null, null, null,
        )

        /** Elements 1 to 17 have no default: a file missing one of them fails to decode. */
        private fun checkRequired(seen: Int): Int {
            // Mask 0x3fffe sets bits 1 through 17. Seen 0xbfffe passes and keeps isLocal, while
            // seen 0x3fffc fails because date is missing.
            if (0x3fffe != (seen and 0x3fffe)) throwMissingFieldException(seen, 0x3fffe, DareFileSerializer.descriptor)
            // Returning seen lets the check sit in the first constructor argument, so it runs
            // before any !! on a required value.
            return seen
        }
    }
}
