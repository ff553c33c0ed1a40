package app.parser;

import app.continuation.Continuation;
import app.suspending.ContinuationImpl;

/**
 * Suspension state for Call.fetch. label records the resume point, and result holds the value
 * passed back on resumption.
 */
public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public final Call call;
    public Object result;

    public FetchContinuation(Call call, Continuation continuation) {
        super(continuation);
        this.call = call;
    }

    @Override // app.suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resumption so the call's state machine picks up the stored result
        this.label |= Integer.MIN_VALUE;
        return this.call.fetch(null, this);
    }
}
