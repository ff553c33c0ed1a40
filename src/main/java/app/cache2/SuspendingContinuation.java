/*
 * Suspension state for ThrottledDrawableLoader.loadDrawable: resuming stores the result and
 * re-enters loadDrawable with this same object.
 */
package app.cache2;

import app.continuation.Continuation;
import app.suspending.ContinuationImpl;
import app.sync.Permits;

public final class SuspendingContinuation extends ContinuationImpl {
    /**
     * Public so loadDrawable can keep values here between suspensions.
     */
    public Object savedValue;
    public Permits permits;
    public int label;
    /**
     * Fixed at construction; its loadDrawable is re-entered on each resumption.
     */
    public final ThrottledDrawableLoader loader;
    public Object result;

    public SuspendingContinuation(ThrottledDrawableLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override // app.suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resumption so the loader's state machine picks up the stored result
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadDrawable(this);
    }
}
