package app.brinonex.detail

import app.analytics.FilesRepository
import app.data.ResultCode

/** The file as the server has it now (files/{id}); the cache keeps the answer. */
internal suspend fun FilesRepository.gettingFileById(fileId: Long, productId: Int, categoryId: Int, type: ResultCode) =
    setFileFavorite(fileId, productId, categoryId, type)

/** The file as the lists last loaded it, or null when no list held it. */
internal fun FilesRepository.loadFileById(fileId: Long, productId: Int) = getCachedFile(fileId, productId)
