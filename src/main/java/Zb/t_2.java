/*
 * One static forward to kotlin.Result's throwOnFailure, for callers that hold a result as a plain
 * Object.
 */
package Zb;

/** kotlin.Result's helpers under the decompiled code's invented name. */
public final class t_2 {
    private t_2() {
    }

    /** throwOnFailure: rethrows the failure a coroutine was resumed with. */
    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
