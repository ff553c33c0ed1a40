package app.history

import androidx.media3.common.Player
import app.playback.MediaController
import app.playback.PlaybackInfo
import app.playerstate.Buffering
import app.playerstate.Playing
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.history.HistoryViewModel

// The download list's names in its decompiled jobs.
/** A row of the download list. */
typealias HistoryItemState = com.torvitor.android.ui.screen.history.item.HistoryItemState

/** A file of the category the user follows opens as a file of the dare flow. */
suspend fun HistoryViewModel.openFileInSelectedCategory(file: DareFile) = saveHistoryEntry(file)

/** What the player has now. */
fun MediaController.playbackState(): PlaybackInfo = currentInfo()

/** Whether the player plays (or loads) its file. */
val PlaybackInfo.isPlaying: Boolean get() = status is Playing || status is Buffering

/** The player itself, while it is connected. */
fun MediaController.mediaPlayer(): Player? = player()

/** Stops the playing file (it starts again with play). */
fun MediaController.stop() = pause()

/** The download list's filters, as the profile counts their files. */
typealias CategoryFilter = history.HistoryFilter
