/*
 * Resume frame for PurchaseCollector.handlePurchase. Between suspensions it holds the resumed
 * result and label, plus viewModel and plan slots that start null and are never written by this
 * class.
 */
package app.subscription;

import app.data.SubmitPurchaseResult;

import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public final PurchaseCollector purchaseHandler;
    public SubscriptionViewModel viewModel;
    public SubmitPurchaseResult plan;
    public Object result;
    public int label;

    public PurchaseContinuation(PurchaseCollector purchaseHandler, Continuation continuation) {
        super(continuation);
        this.purchaseHandler = purchaseHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, leaving the low bits intact, before re-entering.
        this.label |= Integer.MIN_VALUE;
        // Resumes with null as the first argument, so handlePurchase gets its state from this
        // frame.
        return purchaseHandler.handlePurchase(null, this);
    }
}
