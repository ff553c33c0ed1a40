package Gd;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** BuildersKt under the decompiled code's invented name. */
public final class K_2 {
    private K_2() {
    }

    /** launch(context, block); defaults bit 0 leaves the context empty; the start is the default one */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job t(CoroutineScope scope, CoroutineContext context, int start, Object block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, (Function2) block);
    }
}
