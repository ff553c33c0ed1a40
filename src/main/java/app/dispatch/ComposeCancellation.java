/*
 * Cancellation exception whose kind chooses the stack trace it records. Kinds 0 through 4 install
 * a fixed trace instead of capturing the caller's frames, and any other kind falls back to the
 * normal capture. The no-argument constructor uses kind 3 and a fixed message.
 */
package app.dispatch;

import modifier.ModifierTraces;
import util.TraceConstants;

import java.util.concurrent.CancellationException;

public final class ComposeCancellation extends CancellationException {
    public final int kind;
    public ComposeCancellation(String message, int kind) {
        super(message);
        this.kind = kind;
    }
    @Override
    public Throwable fillInStackTrace() {
        // Throwable's constructor calls this method from inside super(message), before this.kind
        // is assigned, so at that moment kind still reads 0 and the empty-array branch runs
        // whatever kind is passed in.
        switch (this.kind) {
            case 0:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 1:
                setStackTrace(TraceConstants.emptyTrace);
                return this;
            case 2:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 3:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 4:
                setStackTrace(ModifierTraces.blankTrace);
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    public ComposeCancellation() {
        super("The coroutine scope left the composition");
        this.kind = 3;
    }
}
