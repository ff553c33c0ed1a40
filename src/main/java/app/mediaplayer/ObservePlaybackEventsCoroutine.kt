package app.mediaplayer

import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel

/**
 * Bucle no terminante que recolecta los estados de reproducción del
 * controlador y los aplica al estado del [AudioPlayerViewModel].
 */
internal suspend fun observePlaybackEvents(vm: AudioPlayerViewModel) {
    val flow = vm.mediaController.viewStates
    val collector = PlayerEventCollector(vm)
    // collect suspends until the flow ends or the coroutine is cancelled.
    flow.collect {
        collector.onState(it)
    }
}
