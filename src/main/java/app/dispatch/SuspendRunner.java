/*
 * Holds an atomic reference that starts null and a mutex. runSuspending runs the given function
 * inside a new coroutine scope through a NotificationRepository built with kind 1, the runner and
 * the function.
 */
package app.dispatch;

import continuation.Continuation;
import coroutines.CoroutineBuilders;
import sync.MutexLock;
import sync.Mutexes;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public final class SuspendRunner {
    public final AtomicReference reference = new AtomicReference(null);
    public final MutexLock scope = Mutexes.create();

    public static Object runSuspending(SuspendRunner suspendRunner, Function1 function1, Continuation continuation) {
        NotificationRepository notificationRepository = new NotificationRepository(1, suspendRunner, function1, null);
        return CoroutineBuilders.coroutineScope(notificationRepository, continuation);
    }

}
