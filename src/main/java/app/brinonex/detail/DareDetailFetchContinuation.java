/*
 * Carries DareDetailViewModel.observeDownload across a suspension. On resume, invokeSuspend stores
 * the delivered value and calls the method again with this object, so it continues from label
 * instead of starting over.
 */
package app.brinonex.detail;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel;

import coroutines.Continuation;

import suspend.ContinuationImpl;

// Suspend state of DareDetailViewModel.observeDownload.
public final class DareDetailFetchContinuation extends ContinuationImpl {
    public final DareDetailViewModel model;
    public Object result;
    public DareDetailViewModel viewModel;
    public DareFile file;
    /**
     * Holds the step reached. OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the
     * lower 31 bits that hold the step unchanged.
     */
    public int label;

    public DareDetailFetchContinuation(DareDetailViewModel viewModel, Continuation uc) {
        super(uc);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.model.observeDownload(null, this);
    }
}
