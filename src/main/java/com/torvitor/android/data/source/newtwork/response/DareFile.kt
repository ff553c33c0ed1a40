package com.torvitor.android.data.source.newtwork.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.data.AvailabilityType
import model.CompletedState
import model.FavoriteState
import model.MediaType
import app.data.ResultCode

/**
 * Only id, order and isLocal have defaults; any other missing field fails decoding. isLocal
 * defaults to false, so decoded payloads never set it unless sent.
 */
@Parcelize
@Serializable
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
) : Parcelable
