/*
 * Models a playlist from a network response that can be decoded through PlaylistSerializer and
 * passed as a Parcelable. Every field has a default, and its seen-mask constructor has no
 * required-field check.
 */
package com.torvitor.android.data.source.newtwork.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.data.PlaylistSerializer

/**
 * Bits follow declaration order, from id at 1 to available at 0x10. For example, seen 0x3 keeps id
 * and name and leaves image as "" and both counts at 0.
 */
@Parcelize
@Serializable(with = PlaylistSerializer::class)
data class Playlist(
    val id: Long = -1L,
    val name: String = "",
    val image: String = "",
    val filesCount: Int = 0,
    val available: Int = 0,
) : Parcelable {
    /** Builds a decoded playlist; a field whose bit in [seen] is unset keeps its default. */
    constructor(seen: Int, id: Long, name: String?, image: String?, filesCount: Int, available: Int) : this(
        if ((seen and 1) == 0) -1L else id,
        if ((seen and 2) == 0) "" else name!!,
        if ((seen and 4) == 0) "" else image!!,
        if ((seen and 8) == 0) 0 else filesCount,
        if ((seen and 0x10) == 0) 0 else available,
    )
}
