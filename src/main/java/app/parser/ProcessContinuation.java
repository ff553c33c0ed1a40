package app.parser;

import app.continuation.Continuation;
import app.suspending.ContinuationImpl;

/**
 * Suspension state for Call.process. pendingValue and pendingContext survive between resumptions,
 * and label records the resume point.
 */
public final class ProcessContinuation extends ContinuationImpl {
    public Object pendingValue;
    public int label;
    public final Call call;
    public Object result;
    public Object pendingContext;

    public ProcessContinuation(Call call, Continuation continuation) {
        super(continuation);
        this.call = call;
    }

    @Override // app.suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resumption so the call's state machine picks up the stored result
        this.label |= Integer.MIN_VALUE;
        return this.call.process(null, this);
    }
}
