package app.mediaplayer

import app.download.work.DownloadManager
import com.torvitor.android.data.source.newtwork.response.DareFile

/** The statuses of [file]'s download as it runs (DownloadManager.observeStatus), under the name the player's jobs give them. */
fun DownloadManager.fileUpdates(file: DareFile) = observeStatus(file)
