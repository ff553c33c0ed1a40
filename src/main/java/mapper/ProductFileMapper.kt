package mapper

import app.data.AvailabilityType
import app.data.ResultCode
import app.product.ProductDownloadState
import app.playback.MediaItem
import app.playback.toMediaItem
import com.torvitor.android.data.source.newtwork.response.DownloadCategory
import model.CompletedState
import model.FavoriteState
import product.SimpleDownloadState
import app.product.ProductFileDb
import com.torvitor.android.data.source.newtwork.response.DareFile
import model.MediaType

/** product_db's downloadState of a file whose bytes are all stored. */
const val DOWNLOADED = 1

/** The product_db row of [this] file, whose bytes are stored at [filePath]. */
fun DareFile.toProductFileDb(filePath: String) = ProductFileDb(
    id = id,
    locale = locale,
    filename = fileName,
    original_filename = fileOriginalName,
    title = name,
    description = description,
    duration = fileDuration.toString(),
    type_id = type.code,
    image_url = imageUrl,
    product_id = productId.toLong(),
    filePath = filePath,
    subscription_only = if (available == AvailabilityType.Premium) 1 else 0,
    available = available.ordinal,
    media_type = mediaType.ordinal,
    downloadState = DOWNLOADED,
    downloadCategoryId = downloadCategory.id,
    downloadCategoryName = downloadCategory.name,
    downloadCategoryImageUrl = downloadCategory.imageUrl,
)

/** The media type of a stored row. */
fun ProductFileDb.mediaType(): MediaType = MediaType.entries[media_type]

/** Whether the row's file is on the device; no row means it is not. */
fun ProductFileDb?.getDownloadState(): ProductDownloadState =
    if (this != null && downloadState == DOWNLOADED) SimpleDownloadState.DOWNLOADED else SimpleDownloadState.NOT_DOWNLOADED

/** The stored file as the lists show it, played from its local copy; [date] is the server's. */
fun toDareFile(product: ProductFileDb, date: String) = DareFile(
    id = product.id,
    date = date,
    name = product.title,
    type = ResultCode.findByCode(product.type_id),
    locale = product.locale,
    status = 0,
    favorite = FavoriteState.Unknown,
    fileUrl = product.filePath,
    available = AvailabilityType.entries[product.available],
    completed = CompletedState.Unknown,
    fileName = product.filename,
    mediaType = product.mediaType(),
    imageUrl = product.image_url.orEmpty(),
    productId = product.product_id.toInt(),
    description = product.description,
    fileDuration = product.duration.toLong(),
    downloadCategory = DownloadCategory(product.downloadCategoryId, product.downloadCategoryName, product.downloadCategoryImageUrl),
    fileOriginalName = product.original_filename,
    isLocal = true,
)

/** The stored file as the player plays it: from its local copy. */
fun ProductFileDb.toDownloadItem(): MediaItem = toDareFile(this, "").toMediaItem()
