package app.mediaplayer

import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel

/**
 * Vuelve a abrir en el reproductor el stream del archivo actual, si lo hay.
 */
internal suspend fun playCurrentFile(vm: AudioPlayerViewModel) {
    // With no current file nothing is played.
    val curr = vm.currentFile() ?: return
    // The product is loaded again before each play call.
    vm.mediaController.play(vm.loadProduct(curr))
}
