/*
 * Continuation for SuspendingSource.await. On resumption, invokeSuspend stores the result and sets
 * the sign bit of label, keeping its lower bits. It then re-enters owner.await with this same
 * object, so the call resumes with the saved state.
 */
package app.coroutines;

import continuations.BaseContinuation;
import resumption.Resumable;

public final class SuspendContinuation extends BaseContinuation {
    public int label;
    public SuspendingSource delegate;
    public Object result;
    public final SuspendingSource owner;

    public SuspendContinuation(SuspendingSource owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.await(this);
    }
}
