package app.analytics

import app.api.DareFileRemoteSource
import app.imagecache.ImagePreloader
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
}
