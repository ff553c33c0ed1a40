/*
 * Bridges a download's WorkInfo LiveData into its callbackFlow through WorkInfoObserver while the
 * flow is collected.
 */
package app.download.work

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import app.observer.WorkInfoObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class WorkInfoCollector(
    private val liveData: LiveData<List<WorkInfo>>,
    private val downloadManager: DownloadManager,
    private val workName: String,
) : suspend (ProducerScope<Any>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any>) {
        val observer = WorkInfoObserver(downloadManager, liveData, workName, scope)
        // observeForever has no lifecycle owner and must run on the main thread, so the flow has
        // to be collected there.
        liveData.observeForever(observer)
        // Keeps observing until the flow is closed, then detaches the observer.
        scope.awaitClose { liveData.removeObserver(observer) }
    }
}
