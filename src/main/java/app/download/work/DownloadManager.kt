/*
 * Runs one background download per file through WorkManager and gives callers a flow of its
 * status. observeStatus enqueues the work and caches its flow under the unique work name, which
 * findStatus reads and cancelWork uses to stop the work. deleteDownloadedFile works apart from the
 * queue, removing the saved file and its stored product content record.
 */
package app.download.work

import android.net.Uri
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics.ProductRepository
import app.util.localFilePath
import com.torvitor.android.data.download.FileDownloadWorker
import com.torvitor.android.data.source.newtwork.response.DareFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DownloadManager(
    private val workManager: WorkManager,
    private val productRepository: ProductRepository,
) {
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Entries are added only by observeStatus and never removed in this class, even by cancelWork.
     */
    internal val statusFlows: LinkedHashMap<String, Flow<Any>> = LinkedHashMap()

    fun cancelWork(file: DareFile) {
        workManager.cancelUniqueWork(uniqueWorkName(file))
    }

    fun observeStatus(file: DareFile): Flow<Any> {
        val workName = uniqueWorkName(file)

        // A cached flow returns before anything is enqueued.
        statusFlows[workName]?.let { return it }

        val data = Data.Builder()
            .putLong("key_file_id", file.id)
            .putLong("key_product_id", file.productId.toLong())
            .build()

        val networkType = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .build()

        val downloadRequest =
            OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                .setConstraints(networkType)
                .setInputData(data).build()

        // KEEP leaves unfinished work of the same name in place and drops this request, so a
        // download is not restarted.
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, downloadRequest)

        val workInfoLiveData = workManager.getWorkInfosForUniqueWorkLiveData(workName)

        // The flow is cold: its collector attaches an observer only when collected, once per
        // collection.
        val statusFlow = callbackFlow(WorkInfoCollector(workInfoLiveData, this, workName))

        statusFlows[workName] = statusFlow

        return statusFlow
    }

    /**
     * Null until observeStatus has run for this file; never enqueues work.
     */
    fun findStatus(file: DareFile): Flow<Any>? {
        return statusFlows[uniqueWorkName(file)]
    }

    suspend fun deleteDownloadedFile(file: DareFile): Boolean {
        val productContent = productRepository.getProductContent(file.id) ?: return false
        val filePath = productContent.localFilePath()
        val downloadedFile = File(Uri.decode(filePath))
        val isDeleted = if (downloadedFile.exists()) {
            downloadedFile.delete()
        } else {
            // Assume it doesn't exist or already deleted if it's not there.
            true
        }
        // The record is removed even when delete() fails, and that failure is still returned.
        productRepository.deleteProductContent(productContent)
        return isDeleted
    }

    companion object {
        /**
         * Ids are joined with a separator, so file 1 with product 23 and file 12 with product 3
         * give "work1_23" and "work12_3".
         */
        fun uniqueWorkName(file: DareFile): String = "work${file.id}_${file.productId}"
    }
}
