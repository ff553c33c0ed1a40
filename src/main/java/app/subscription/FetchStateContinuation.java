/*
 * Resume frame for SubscriptionViewModel.filterMonthlyProducts: it keeps the model, the last
 * result and a label between suspensions, and invokeSuspend re-enters that function with this
 * frame.
 */
package app.subscription;

import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class FetchStateContinuation extends ContinuationImpl {
    public final SubscriptionViewModel model;
    public Object result;
    public int label;

    public FetchStateContinuation(SubscriptionViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits; for example, a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return SubscriptionViewModel.filterMonthlyProducts(this.model, this);
    }
}
