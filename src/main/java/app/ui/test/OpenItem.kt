package app.ui.test

import androidx.lifecycle.ViewModel
import app.playback.MediaItem
import app.player.playVideo

/** An item the audio player does not stream opens in the video player. */
suspend fun ViewModel.openItem(item: MediaItem) = playVideo(item)
