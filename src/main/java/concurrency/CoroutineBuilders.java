/*
 * Starts a coroutine in a scope from Java, resolving the context and start mode from a
 * default-argument mask before calling kotlinx.coroutines' launch.
 */
package concurrency;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch under the decompiled code's invented name. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /** launch(context, start, block) in scope; the default-argument mask gives bit 0 the empty context, bit 1 the default start. */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // A null context counts as empty whatever the mask says. start indexes
        // CoroutineStart.values(), whose order is DEFAULT, LAZY, ATOMIC, UNDISPATCHED, so defaults
        // 0 with start 1 gives LAZY and an index past 3 throws.
        return BuildersKt.launch(scope, (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }
}
