/*
 * Creates a Handler on the given looper whose messages are asynchronous and so are not held back
 * by synchronization barriers.
 */
package E1;

import android.os.Handler;
import android.os.Looper;

/** HandlerCompat's API 28 path under the decompiled code's invented name. */
public final class g_2 {
    private g_2() {
    }

    /** Handler.createAsync(looper) */
    public static Handler a(Looper looper) {
        // Handler.createAsync needs API 28 or newer.
        return Handler.createAsync(looper);
    }
}
