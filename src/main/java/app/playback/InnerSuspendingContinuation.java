/*
 * Suspension state for MediaController.scheduleStop: each resumption stores the result and calls
 * scheduleStop again with this object and its controller.
 */
package app.playback;

import app.continuation.Continuation;
import app.suspending.ContinuationImpl;

public final class InnerSuspendingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Fixed at construction and passed back into scheduleStop on every resumption.
     */
    public final MediaController controller;
    public MediaController savedController;

    public InnerSuspendingContinuation(MediaController mediaController, Continuation continuation) {
        super(continuation);
        this.controller = mediaController;
    }

    @Override // app.suspending.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resumption so the controller's state machine picks up the stored result
        this.label |= Integer.MIN_VALUE;
        return MediaController.scheduleStop(this.controller, this);
    }
}
