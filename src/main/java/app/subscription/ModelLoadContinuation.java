/*
 * Resume frame for SubscriptionViewModel.loadProductDetails: invokeSuspend stores the resumed
 * result, flags label and calls the function again with this frame.
 */
package app.subscription;

import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class ModelLoadContinuation extends ContinuationImpl {
    public final SubscriptionViewModel model;
    public Object result;
    public int label;

    public ModelLoadContinuation(SubscriptionViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the middle argument on every resume, so only the model and this frame
        // come through.
        return SubscriptionViewModel.loadProductDetails(model, null, this);
    }
}
