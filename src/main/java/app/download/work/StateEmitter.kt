/*
 * Implements a suspend function type, so an instance can run as a coroutine block; it performs one
 * send per call.
 */
package app.download.work

import androidx.work.WorkInfo
import app.product.DownloadProgress
import app.product.DownloadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

// Sends the download status that matches a work state to the status flow.
class StateEmitter(
    private val state: WorkInfo.State,
    private val collector: ProducerScope<Any>,
    private val progress: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (state) {
            // Queued work reports progress just like running work.
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> collector.send(DownloadProgress(progress))
            WorkInfo.State.SUCCEEDED -> collector.send(DownloadResult.SUCCESS)
            // BLOCKED counts as a failure alongside FAILED and CANCELLED.
            WorkInfo.State.FAILED, WorkInfo.State.BLOCKED, WorkInfo.State.CANCELLED -> collector.send(DownloadResult.FAILURE)
        }
    }
}
