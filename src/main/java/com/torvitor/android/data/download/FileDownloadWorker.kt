/*
 * A WorkManager job that fetches one file. It looks up the cached file by the ids in its input and
 * streams the bytes to a path under filesDir/downloads. Only after the stream completes does it
 * record the download and store a product-file row pointing at that path. Any failure or
 * cancellation deletes the file, so a failed run leaves no partial file behind.
 */
package com.torvitor.android.data.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.analytics.DownloadsRepository
import app.analytics.FilesRepository
import app.analytics.ProductRepository
import app.playback.ViewModelActionHandler
import java.io.File
import kotlinx.coroutines.CancellationException
import mapper.toProductFileDb

/**
 * Downloads one file (key_file_id, key_product_id of the input) into the app's files folder,
 * reporting the percentage as "progress", then records the download on the backend and stores the
 * file's product_db row.
 */
class FileDownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val filesRepository: FilesRepository,
    private val downloadsRepository: DownloadsRepository,
    private val productRepository: ProductRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A missing key yields -1. The product id is stored as a Long but narrowed to Int below.
        val fileId = inputData.getLong("key_file_id", -1L)
        val productId = inputData.getLong("key_product_id", -1L).toInt()
        // With no cached file there is nothing to download, so the work fails without touching
        // disk.
        val file = filesRepository.getCachedFile(fileId, productId) ?: return Result.failure()
        // The file id prefixes the name, so two files named intro.mp3 with ids 42 and 43 are kept
        // apart as 42_intro.mp3 and 43_intro.mp3.
        val target = File(File(applicationContext.filesDir, "downloads"), "${file.id}_${file.fileName}")
        return try {
            target.parentFile?.mkdirs()
            // The downloader appends, so a part left by an earlier attempt goes first.
            target.delete()
            // collect suspends until the whole stream is written, so saving and inserting happen
            // only after the bytes arrived without an exception.
            downloadsRepository.downloadBytes(file, target.path).collect(ViewModelActionHandler(16, this@FileDownloadWorker))
            downloadsRepository.saveDownload(file)
            productRepository.insertProductFile(file.toProductFileDb(target.path))
            Result.success()
        } catch (e: CancellationException) {
            target.delete()
            throw e
        } catch (e: Exception) {
            // Any other error also removes the partial file before the work is marked failed.
            target.delete()
            Result.failure()
        }
    }
}
