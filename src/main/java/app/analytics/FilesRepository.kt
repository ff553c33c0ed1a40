/*
 * Declares file access as a contract only; implementations decide where each list comes from.
 * Files are identified by id together with product id, so the same id under another product is a
 * different file. Network-facing calls suspend, while getCachedFile, clearFavorites and
 * cachedInspirations are plain calls that return at once.
 */
package app.analytics

import app.data.ResultCode
import com.torvitor.android.data.source.newtwork.response.DareFile

/** The files the app shows: daily dares, inspirations, favourites and search, cached per file. */
interface FilesRepository {
    suspend fun syncFavorites(id: Long, productId: Int, taskId: Int, resultCode: ResultCode)
    suspend fun loadFilesIntoCache(): List<DareFile>
    suspend fun refreshFilesFromDares(canRetry: Boolean): List<DareFile>
    suspend fun refreshFilesFromServer(canRetry: Boolean): List<DareFile>
    fun getCachedFile(id: Long, productId: Int): DareFile?
    suspend fun getFavoriteFiles(canRetry: Boolean, askFromServer: Boolean): List<DareFile>
    suspend fun setFileFavorite(id: Long, productId: Int, taskId: Int, resultCode: ResultCode): DareFile
    fun clearFavorites()
    suspend fun searchFiles(query: String): List<DareFile>

    /** The recent daily inspirations loaded last by [loadFilesIntoCache] (empty before). */
    fun cachedInspirations(): List<DareFile>
}
