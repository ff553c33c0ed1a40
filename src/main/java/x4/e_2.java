/*
 * Passes a Room callable to CoroutinesRoom.execute so Java code can run it as a suspending call
 * that can be cancelled.
 */
package x4;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/** Room's CoroutinesRoom under the decompiled code's invented name. */
public final class e_2 {
    private e_2() {
    }

    /** execute(database, false, signal, callable): a read on the database's query executor; suspends the caller. */
    public static Object q(RoomDatabase database, CancellationSignal signal, Callable<?> callable, Continuation<?> continuation) {
        // false means the call runs outside a transaction. The return value is either the
        // callable's result or COROUTINE_SUSPENDED when the caller has to wait.
        return CoroutinesRoom.execute(database, false, signal, callable, (Continuation) continuation);
    }
}
