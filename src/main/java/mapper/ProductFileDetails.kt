package mapper

import app.data.AvailabilityType
import app.data.ResultCode
import app.playback.MediaItem
import app.playback.toMediaItem
import app.product.ProductFileDb
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.DownloadCategory
import model.CompletedState
import model.FavoriteState
import model.MediaType
import product.DownloadStatus
import product.ProductDownloadState

/** product_db's downloadState of a file whose bytes are all stored. */
private const val STORED = 1

/** The stored file as the screens show it, dated [date]; its url is the local file. */
fun ProductFileDb.toDareFile(date: String) = DareFile(
    id = id,
    date = date,
    name = title,
    type = ResultCode.findByCode(type_id),
    locale = locale,
    status = 1,
    favorite = FavoriteState.NotFavorite,
    fileUrl = filePath,
    available = AvailabilityType.entries[available],
    completed = CompletedState.Unknown,
    fileName = filename,
    mediaType = MediaType.entries[media_type],
    imageUrl = image_url.orEmpty(),
    productId = product_id.toInt(),
    description = description,
    fileDuration = duration.toLongOrNull() ?: 0L,
    downloadCategory = DownloadCategory(downloadCategoryId, downloadCategoryName, downloadCategoryImageUrl),
    fileOriginalName = original_filename,
    isLocal = true,
)

/** A missing row is a file not downloaded. */
fun ProductFileDb?.toDownloadState(): ProductDownloadState =
    if (this != null && downloadState == STORED) DownloadStatus.Downloaded else DownloadStatus.NotDownloaded

/** The stored file as the media controller plays it: from its local path. */
fun ProductFileDb.toPlayableFile(): MediaItem = toDareFile("").toMediaItem()
