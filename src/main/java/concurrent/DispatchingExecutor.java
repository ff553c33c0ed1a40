/*
 * Executor that forwards each command to a different backend depending on kind. The backend is a
 * TaskExecutor's main-thread handler, a measurement scheduler, another executor after wrapping, or
 * a looper handler. The target must match the type that kind implies, because execute casts it
 * without checking.
 */
package concurrent;

import android.os.Looper;

import app.measurement.MeasurementHost;

import handlers.LooperHandler;

import tasks.RunnableWrapper;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {

    // 0: TaskExecutor main handler, 1: measurement scheduler, 2: wrapped executor, 3: looper handler
    public final Object target;
    public final int kind;


    public DispatchingExecutor(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Posts commands to a handler on the main looper.
     */
    public DispatchingExecutor() {
        // Kind 3 with a main-looper handler matches the default branch of execute.
        this.kind = 3;
        this.target = new LooperHandler(Looper.getMainLooper());
    }

    @Override // java.util.concurrent.Executor
    public void execute(final Runnable refactoredCommand) {
        switch (this.kind) {
            case 0:
                TaskExecutor taskExecutor = (TaskExecutor) this.target;
                taskExecutor.mainHandler.post(refactoredCommand);
                return;
            case 1:
                ((MeasurementHost) this.target).getScheduler().schedule(refactoredCommand);
                return;
            case 2:
                // Only this path wraps the command before handing it to the target executor.
                final RunnableWrapper safeCommand = new RunnableWrapper(2, refactoredCommand);
                ((Executor) this.target).execute(safeCommand);
                return;
            // Any kind other than 0, 1 or 2 lands here, not just 3.
            default:
                LooperHandler handler = (LooperHandler) this.target;
                handler.post(refactoredCommand);
        }
    }
}
