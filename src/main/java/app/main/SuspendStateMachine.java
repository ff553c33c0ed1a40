/*
 * A continuation object for SuspendBlockDispatcher.dispatch: when resumed, it stores the result in
 * input and re-enters dispatch with itself.
 */
package app.main;

import D6.SuspendBlockDispatcher;
import Jd.FlowCollector;
import dc.Continuation;
import fc.ComposableLambdaHolder;

public final class SuspendStateMachine extends ComposableLambdaHolder {

    public Object label;
    public FlowCollector flow;
    public Object input;
    public int lastResult;
    public final SuspendBlockDispatcher store;

    public SuspendStateMachine(SuspendBlockDispatcher suspendBlockDispatcher, Continuation continuation) {
        super(continuation);
        this.store = suspendBlockDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object invokeSuspend) {
        this.input = invokeSuspend;
        // Sets the top bit so the value reads as negative, e.g. 1 becomes -2147483647; repeating
        // it changes nothing.
        this.lastResult |= Integer.MIN_VALUE;
        return this.store.dispatch(null, this);
    }
}
