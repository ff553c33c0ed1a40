/*
 * Suspension frame for AudioPlayerViewModel.updateDownloadState. When resumed it stores the
 * result, sets the sign bit of stateBits and calls updateDownloadState again with null and this
 * frame, so that method is re-entered with the saved frame.
 */
package app.mediaplayer;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel;

import coroutines.Completion;

import suspension.ContinuationFrame;

public final class AudioPlayerContinuation extends ContinuationFrame {
    public DareFile currentFile;
    public AudioPlayerViewModel audioViewModel;
    public int stateBits;
    public Object pendingResult;
    public final AudioPlayerViewModel viewModel;

    public AudioPlayerContinuation(AudioPlayerViewModel audioPlayerViewModel, Completion completion) {
        super(completion);
        this.viewModel = audioPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.viewModel.updateDownloadState(null, this);
    }
}
