/*
 * Reads the backend's download list, streams a file's bytes to local storage and records a
 * download. The list is preloaded into the image cache before it is returned, so a cache failure
 * means the caller gets no files.
 */
package app.analytics

import app.api.DareFileRemoteSource
import app.imagecache.ImagePreloader
import app.data.Response
import app.request.RequestDownloads
import kotlinx.coroutines.flow.Flow
import com.torvitor.android.data.source.newtwork.response.DareFile

/** The files the user has recorded as downloaded on the backend. */
class DownloadsRepository(
    private val downloadsService: DareFileRemoteSource,
    private val fileCache: ImagePreloader
) {

    /** The downloaded files, handed to the file cache before they are returned. */
    suspend fun getDownloads(): List<DareFile> {
        val files = downloadsService.fetchDownloadFiles().data
        fileCache.preload(files)
        return files
    }

    /** Fetches the bytes of [file] into the file at [path], giving the percentage reached. */
    fun downloadBytes(file: DareFile, path: String): Flow<Int> = downloadsService.fetchFileBytes(file.fileUrl, path)

    /** Records on the backend that the user downloaded [file]. */
    suspend fun saveDownload(file: DareFile): Response =
        downloadsService.downloadFile(file.id, RequestDownloads(file.productId, file.downloadCategory.id, file.type))
}
