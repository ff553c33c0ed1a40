/*
 * Implements FilesRepository by fetching DareFile lists from FileApi, DaresService and
 * FavoriteRemoteSource and keeping them in ImagePreloader's shared files map, keyed
 * "id_productId", and in its pendingFiles list. Dare and favorite lists go through
 * fileCache.preload, and its output is what gets returned. Single-file and search results are
 * written or preloaded directly. Favorite changes go to the server first and are then mirrored in
 * the cache.
 */
package app.analytics

import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import model.FavoriteState as FavoriteStatus
import app.data.ResultCode
import app.imagecache.ImagePreloader
import app.request.RequestFavorites
import com.torvitor.android.data.source.newtwork.response.DareFile

class FilesRepositoryImpl (
    private val filesService: FileApi,
    private val favoritesService: FavoriteRemoteSource,
    private val daresService: DaresService,
    private val fileCache: ImagePreloader
) : FilesRepository {

    /**
     * The cache update runs only after setFavoriteFile returns without throwing. It matches on id
     * alone, so a file cached under several productIds is flipped in each entry.
     */
    override suspend fun syncFavorites(id: Long, productId: Int, taskId: Int, resultCode: ResultCode)  {
        favoritesService.setFavoriteFile(
            id,
            RequestFavorites(
                productId, taskId, resultCode
            )
        )
        // toggle the cached favorite state of every file with this id
        fileCache.files.values
            .filter { it.id == id }
            .forEach { dareFile ->
                val key = "${dareFile.id}_${dareFile.productId}"
                // Any state other than Favorite becomes Favorite, not only NotFavorite.
                val newStatus = if (dareFile.favorite == FavoriteStatus.Favorite)
                    FavoriteStatus.NotFavorite else FavoriteStatus.Favorite

                // filter builds a separate list before forEach runs, so writing back into files
                // here does not modify the collection being iterated.
                fileCache.files[key] = dareFile.copy(favorite = newStatus)
            }
    }

    override suspend fun loadFilesIntoCache(): List<DareFile> {
        val fileLitt = filesService.fetchRecentInspirations().data
        // An empty response leaves the previous pendingFiles in place, so cachedInspirations keeps
        // returning the last non-empty list.
        if (fileLitt.isNotEmpty()) {
            fileCache.pendingFiles.clear()
            fileCache.pendingFiles.addAll(fileLitt)
        }
        return fileLitt
    }

    /**
     * Today's dares here, and recent dares below, pass through preload with canRetry, and
     * preload's result is returned rather than the raw response.
     */
    override suspend fun refreshFilesFromDares(canRetry: Boolean): List<DareFile> {
        val daleFileData = daresService.fetchTodayDares().data
        return fileCache.preload(daleFileData, canRetry)
    }

    override suspend fun refreshFilesFromServer(canRetry: Boolean): List<DareFile> {
        val serverFiler = daresService.fetchRecentDares().data
        return fileCache.preload(serverFiler, canRetry)
    }

    override fun getCachedFile(id: Long, productId: Int): DareFile? =
        fileCache.files["${id}_$productId"]

    /**
     * askFromServer is only forwarded to preload, and the favorites request is made on every call.
     * Only files whose state after preload is Favorite are returned.
     */
    override suspend fun getFavoriteFiles(
        canRetry: Boolean,
        askFromServer: Boolean
    ): List<DareFile> {
        val serverFavorites = favoritesService.fetchFavoriteFiles().data
        return fileCache.preload(
            serverFavorites,
            canRetry,
            askFromServer
        )
            .filter { it.favorite == FavoriteStatus.Favorite }
    }

    override suspend fun setFileFavorite(
        id: Long,
        productId: Int,
        taskId: Int,
        resultCode: ResultCode
    ): DareFile {
        val serverSideFile = filesService.fetchFiles(id, productId, taskId, resultCode).data

        fileCache.files.apply {
            val key = "${serverSideFile.id}_${serverSideFile.productId}"
            // The file is cached under the id and productId the server returned, which may differ
            // from the arguments passed in.
            remove(key)
            this[key] = serverSideFile
        }

        return serverSideFile
    }

    /**
     * Marks every cached file NotFavorite without any server call, and leaves pendingFiles
     * untouched.
     */
    override fun clearFavorites() {
        fileCache.files.forEach { (key, value) ->
            val newFavoriteStatus = FavoriteStatus.NotFavorite
            fileCache.files.apply { this[key] = value.copy(favorite = newFavoriteStatus) }
        }
    }



    /**
     * Results are preloaded with preload's remaining defaults, but the raw results are returned
     * rather than preload's output.
     */
    override suspend fun searchFiles(query: String): List<DareFile> {
        val results = filesService.search(query).data
        fileCache.preload(results)
        return results
    }

    /**
     * toList returns a copy, so callers cannot change pendingFiles through it.
     */
    override fun cachedInspirations(): List<DareFile> = fileCache.pendingFiles.toList()

    /** Stores [file] under [key] ("id_productId"), as the audio player does after a favourite toggle. */
    fun cacheFile(key: String, file: DareFile) {
        // Overwrites any existing entry, and the key is used as given, without being checked
        // against the file's id and productId.
        fileCache.files[key] = file
    }

    /** The files' cache, keyed "id_productId". */
    internal val cache: ImagePreloader get() = fileCache
}
