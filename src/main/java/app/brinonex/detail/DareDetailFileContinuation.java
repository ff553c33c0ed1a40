/*
 * Carries the static DareDetailViewModel.resolveDownloadedFile across a suspension. It keeps the
 * delivered value, the step, and the view model and file in use, and re-enters that method with
 * this object on resume.
 */
package app.brinonex.detail;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel;

import coroutines.Continuation;

import suspend.ContinuationImpl;

// Suspend state of DareDetailViewModel.resolveDownloadedFile.
public final class DareDetailFileContinuation extends ContinuationImpl {
    public final DareDetailViewModel model;
    public Object result;
    public int label;
    public DareDetailViewModel viewModel;
    public DareFile file;

    public DareDetailFileContinuation(DareDetailViewModel viewModel, Continuation uc) {
        super(uc);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit tells the re-entered method that this continuation is being
        // resumed, not passed in by a fresh caller. The step bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return DareDetailViewModel.resolveDownloadedFile(null, this.model, this);
    }
}
