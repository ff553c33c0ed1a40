/*
 * Bridges WorkManager's LiveData of work states to a producer flow. Each change emits the newest
 * state with its progress. A finished state removes this observer, drops the manager's cached flow
 * for [workName] and closes the channel, which ends the flow.
 */
package app.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.download.work.DownloadManager
import app.download.work.StateEmitter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Hands each state of the unique work [workName] to the status flow; once the work has finished,
 * the manager forgets the flow and the flow ends.
 */
class WorkInfoObserver(
    private val downloadManager: DownloadManager,
    private val liveData: LiveData<List<WorkInfo>>,
    private val workName: String,
    private val scope: ProducerScope<Any>,
) : Observer<List<WorkInfo>> {

    override fun onChanged(value: List<WorkInfo>) {
        // Only the last entry counts; an empty list emits nothing.
        val workInfo = value.lastOrNull() ?: return
        // Progress falls back to 0 when the work has not reported any.
        val progress = workInfo.progress.getInt("progress", 0)
        val state = workInfo.state
        scope.launch {
            StateEmitter(state, scope, progress).invoke(this)
            // The teardown runs after the state is emitted, so collectors see the final state
            // before the channel closes.
            if (state.isFinished) {
                liveData.removeObserver(this@WorkInfoObserver)
                downloadManager.statusFlows.remove(workName)
                scope.channel.close()
            }
        }
    }
}
