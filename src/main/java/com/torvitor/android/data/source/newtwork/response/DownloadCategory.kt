package com.torvitor.android.data.source.newtwork.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty object decodes to id -1 and blank strings.
 */
@Parcelize
@Serializable
data class DownloadCategory(
    val id: Int = -1,
    val name: String = "",
    val imageUrl: String = "",
) : Parcelable
