package app.status

import mapper.DOWNLOADED

/** A product_db row's download state, as the profile's categories count the rows. */
enum class ProductStatus { Unknown, Downloaded }

/** Reads product_db's downloadState: only a stored file's state is known. */
object ProductStatusParser {
    fun parse(state: Int): ProductStatus = if (state == DOWNLOADED) ProductStatus.Downloaded else ProductStatus.Unknown
}
