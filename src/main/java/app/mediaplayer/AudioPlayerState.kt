/*
 * Holds one snapshot of the audio player: file, progress, duration, playback and download state,
 * and a story flag.
 */
package app.mediaplayer

import com.torvitor.android.data.source.newtwork.response.DareFile
import download.DownloadIconState

data class AudioPlayerState(
    val dareFile: DareFile?,
    val progress: Long,
    val duration: Long,
    val playerState: PlayerState,
    val downloadIconState: DownloadIconState,
    val isStory: Boolean
)
