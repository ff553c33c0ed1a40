package app.executors;

import arch.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Chooses what execute does with each task, fixed at construction.
 */
public final class DispatchingExecutor implements Executor {
    public final int mode;

    public DispatchingExecutor(int mode) {
        this.mode = mode;
    }

    /**
     * Does nothing with the task it is given.
     */
    private final void post(Runnable runnable) {}

    // Mode 0 runs the task on the calling thread, mode 1 drops it, any other mode hands it to the shared task executor.
    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                break;
            default:
                // Neither blocks nor waits; the task runs later on another thread, and its
                // failures never reach the caller.
                TaskExecutor.getInstance().delegate.ioExecutor.execute(runnable);
                break;
        }
    }
}
