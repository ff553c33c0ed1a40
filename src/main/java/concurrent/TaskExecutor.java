/*
 * Bundles a main-thread handler, a main-thread executor and a serial executor over the given disk
 * service, with a coroutine dispatcher that shares that serial executor.
 */
package concurrent;

import android.os.Handler;
import android.os.Looper;

import app.cache.SerialExecutor;

import coroutines.ExecutorDispatcher;

import java.util.concurrent.ExecutorService;

public final class TaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kind 0 makes this executor post to mainHandler, which is initialized on the line above.
     */
    public final DispatchingExecutor mainExecutor = new DispatchingExecutor(0, this);
    public final SerialExecutor serialExecutor;
    public final ExecutorDispatcher dispatcher;

    public TaskExecutor(ExecutorService diskIO) {
        this.serialExecutor = new SerialExecutor(diskIO);
        this.dispatcher = new ExecutorDispatcher(serialExecutor);
    }


    public final void execute(final Runnable details) {
        serialExecutor.execute(details);
    }
}
