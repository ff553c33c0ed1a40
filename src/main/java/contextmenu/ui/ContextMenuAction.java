/*
 * A no-argument callback whose effect is chosen by kind. Kind 0 runs a wrapped action when the
 * flag is set. Kind 1 calls a one-argument function with the negated flag. Any other kind writes
 * the flag into a back-handler callback and notifies it. The target and flag are fixed at
 * construction, so every call repeats the same effect.
 */
package contextmenu.ui;

import backhandler.BackHandlerCallback;

import backpress.BackCallback;

import lambdas.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextMenuAction extends LambdaBase implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean value;

    /**
     * This constructor always uses kind 0, so the stored function runs on invoke only when value
     * is true.
     */
    public ContextMenuAction(Function0 function0, boolean value) {
        super(0);
        this.kind = 0;
        this.value = value;
        this.target = function0;
    }

    public ContextMenuAction(Object target, boolean value, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (value) {
                    ((Function0) target).invoke();
                }
                return Unit.INSTANCE;
            // Passes the inverse of the stored flag, so a stored true sends false; the stored
            // value itself never changes.
            case 1:
                Boolean newValue = !value;
                ((Function1) target).invoke(newValue);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here and needs target to be a BackHandlerCallback.
            // enabled is written before the listener runs, so the listener sees the new value.
            // When onEnabledChanged is null, only the flag changes.
            default:
                BackCallback state = (BackHandlerCallback) target;
                state.enabled = value;

                Function0 callback = state.onEnabledChanged;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
