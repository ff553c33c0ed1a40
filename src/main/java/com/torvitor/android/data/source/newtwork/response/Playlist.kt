package com.torvitor.android.data.source.newtwork.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default; an empty object decodes to id -1L, zero counts and blank strings.
 */
@Parcelize
@Serializable
data class Playlist(
    val id: Long = -1L,
    val name: String = "",
    val image: String = "",
    val filesCount: Int = 0,
    val available: Int = 0,
) : Parcelable
