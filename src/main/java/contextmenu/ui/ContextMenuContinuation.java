/*
 * Continuation that holds the state of a suspended ConstraintScopeExt.layoutSuspend call and
 * re-enters that call when it is resumed.
 */
package contextmenu.ui;

import gesture.GestureScope;

import coroutines.ContinuationImpl;

import continuations.Continuation;

import app.ui.util.ConstraintScopeExt;

public final class ContextMenuContinuation extends ContinuationImpl {
    public GestureScope lock;
    public Object result;
    public int label;

    public ContextMenuContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The resumed value is stored first. The sign bit of label is then set so the re-entered
        // call can tell it is resuming with this object.
        this.label |= Integer.MIN_VALUE;
        return ConstraintScopeExt.layoutSuspend(null, this);
    }
}
