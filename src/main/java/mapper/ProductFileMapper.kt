package mapper

import app.data.AvailabilityType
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
