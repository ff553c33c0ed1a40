/*
 * Keeps the static DareDetailViewModel.loadAccessState's progress across a suspension: the
 * delivered value, the step and the view model. invokeSuspend re-enters that method with this
 * object on resume.
 */
package app.brinonex.detail;

import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel;

import coroutines.Continuation;

import suspend.ContinuationImpl;

// Suspend state of DareDetailViewModel.loadAccessState.
public final class DareDetailRetryContinuation extends ContinuationImpl {
    public final DareDetailViewModel model;
    public int label;
    public DareDetailViewModel viewModel;
    public Object result;

    public DareDetailRetryContinuation(DareDetailViewModel viewModel, Continuation uc) {
        super(uc);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit marks the resumption, and the step bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return DareDetailViewModel.loadAccessState(this.model, this);
    }
}
