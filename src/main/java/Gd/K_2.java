/*
 * Java-callable launch that resolves masked default arguments, with an overload for blocks typed
 * only as Object.
 */
package Gd;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' builders under the decompiled code's invented name. */
public final class K_2 {
    private K_2() {
    }

    /** launch(context, start, block); defaults bits 0 and 1 leave context and start at theirs */
    public static Job t(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // A null context counts as defaulted, as bit 0 does, and then the coroutine inherits only
        // the scope's context.
        CoroutineContext c = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // start is a CoroutineStart ordinal, so 0 is DEFAULT and 2 is ATOMIC. An out-of-range
        // index throws ArrayIndexOutOfBoundsException unless bit 1 is set.
        CoroutineStart s = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, c, s, block);
    }

    /** launch(context, start, block) of a block that Kotlin types as a suspend function (a class implementing it) */
    public static Job t(CoroutineScope scope, CoroutineContext context, int start, Object block, int defaults) {
        // The cast passes for a suspend lambda class, because it implements Function2 with the
        // continuation as its second parameter.
        return t(scope, context, start, (Function2) block, defaults);
    }
}
