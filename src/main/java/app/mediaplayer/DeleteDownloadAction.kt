/*
 * Builds a no-argument action that updates deleteState and, in some cases, sends viewModel a
 * DownloadIconHolder wrapping the icon state. The two constructors take the same three types in
 * different orders, and that order alone fixes mode.
 */
package app.mediaplayer

import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import downloadicon.DownloadIcon as DownloadIconState
import androidx.compose.runtime.MutableState

/**
 * Mode 1 asks for a delete confirmation when the file is already downloaded,
 * mode 0 hides the confirmation and changes the download state.
 */
class DeleteDownloadAction : () -> Unit {
    val mode: Int
    val downloadIconState: DownloadIconState
    val viewModel: AudioPlayerViewModel
    val deleteState: MutableState<Boolean>

    /**
     * Icon state first and view model second selects mode 1; swapping those two arguments switches
     * to mode 0 without any other sign.
     */
    constructor(
        downloadIconState: DownloadIconState,
        viewModel: AudioPlayerViewModel,
        deleteState: MutableState<Boolean>
    ) {
        mode = 1
        this.downloadIconState = downloadIconState
        this.viewModel = viewModel
        this.deleteState = deleteState
    }

    constructor(
        viewModel: AudioPlayerViewModel,
        downloadIconState: DownloadIconState,
        deleteState: MutableState<Boolean>
    ) {
        mode = 0
        this.viewModel = viewModel
        this.downloadIconState = downloadIconState
        this.deleteState = deleteState
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // deleteState is cleared before the event is sent, so the confirmation closes even
                // if handling the event throws.
                deleteState.value = false
                viewModel.onEvent(
                    DownloadIconHolder(
                        downloadIconState
                    )
                )
            }
            else -> {
                // Only Downloaded opens the confirmation instead of sending the event; any other
                // state goes straight to the view model.
                if (downloadIconState == DownloadIconState.Downloaded) {
                    deleteState.value = true
                } else {
                    viewModel.onEvent(
                        DownloadIconHolder(
                            downloadIconState
                        )
                    )
                }
            }
        }
    }
}
