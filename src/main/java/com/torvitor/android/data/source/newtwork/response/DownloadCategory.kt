package com.torvitor.android.data.source.newtwork.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.data.DownloadCategorySerializer

/**
 * Every field has a default, so an empty object decodes to id -1 and blank strings.
 */
@Parcelize
@Serializable(with = DownloadCategorySerializer::class)
data class DownloadCategory(
    val id: Int = -1,
    val name: String = "",
    val imageUrl: String = "",
) : Parcelable {
    /** Builds a decoded category; a field whose bit in [seen] is unset keeps its default. */
    constructor(seen: Int, id: Int, name: String?, imageUrl: String?) : this(
        if ((seen and 1) == 0) -1 else id,
        if ((seen and 2) == 0) "" else name!!,
        if ((seen and 4) == 0) "" else imageUrl!!,
    )
}
