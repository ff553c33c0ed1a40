package com.torvitor.android.ui.screen.history.item

import com.torvitor.android.data.source.newtwork.response.DareFile
import icon.DownloadIconState
import icon.toDownloadIconState
import app.product.ProductDownloadState
import java.util.Locale
import model.MediaType
import player.ItemPlayState

/** One row of the download list: the file, its download button and what the player does with it. */
data class HistoryItemState(
    val file: DareFile,
    val locale: Locale,
    val downloadState: DownloadIconState,
    val onPlay: (HistoryItemState) -> Unit,
    val onOpen: (HistoryItemState) -> Unit,
    val onDownload: (HistoryItemState) -> Unit,
    val playbackState: ItemPlayState = ItemPlayState.Idle,
) {
    /** Rows of one media type share a layout. */
    val currentQualityRef: MediaType
        get() = file.mediaType

    /** This row with the download state [downloadStatus]. */
    fun copy(downloadStatus: ProductDownloadState): HistoryItemState = copy(downloadState = toDownloadIconState(downloadStatus))
}
