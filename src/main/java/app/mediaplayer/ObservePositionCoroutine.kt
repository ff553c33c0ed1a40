package app.mediaplayer

import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel

/**
 * Colector simple del flujo de duración total de la reproducción.
 */
internal suspend fun observePosition(vm: AudioPlayerViewModel) {
    val flow = vm.mediaController.durations
    // A new collector per call; it holds only the view model.
    val collector = PlayerEventCollector(vm)
    // Every emitted duration overwrites the stored one.
    flow.collect {
        collector.onPosition(it)
    }
}
