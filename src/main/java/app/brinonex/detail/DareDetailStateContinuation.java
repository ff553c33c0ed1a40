/*
 * Keeps DareDetailViewModel.resolveFile's progress across a suspension. invokeSuspend stores the
 * delivered value and re-enters that static method with this object.
 */
package app.brinonex.detail;

import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel;

import coroutines.Continuation;

import suspend.ContinuationImpl;

// Suspend state of DareDetailViewModel.resolveFile.
public final class DareDetailStateContinuation extends ContinuationImpl {
    public final DareDetailViewModel model;
    public int label;
    public Object result;
    /**
     * stateA and stateB are two untyped slots for values the method must keep alive while it is
     * suspended.
     */
    public Object stateA;
    public Object stateB;

    public DareDetailStateContinuation(DareDetailViewModel viewModel, Continuation uc) {
        super(uc);
        this.model = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return DareDetailViewModel.resolveFile(this.model, this);
    }
}
