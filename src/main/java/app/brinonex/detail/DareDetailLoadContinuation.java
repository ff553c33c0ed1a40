/*
 * Keeps DareDetailViewModel.loadFileById's progress across a suspension. On resume, invokeSuspend
 * records the delivered value and re-enters the method with this object.
 */
package app.brinonex.detail;

import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel;

import coroutines.Continuation;

import suspend.ContinuationImpl;

// Suspend state of DareDetailViewModel.loadFileById.
public final class DareDetailLoadContinuation extends ContinuationImpl {
    public final DareDetailViewModel model;
    public DareDetailViewModel viewModel;
    public int label;
    public Object result;

    public DareDetailLoadContinuation(DareDetailViewModel viewModel, Continuation uc) {
        super(uc);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Flags the resumption with the sign bit, so the step held in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.model.loadFileById(this);
    }
}
