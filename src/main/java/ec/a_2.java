/*
 * Keeps the coroutine suspension marker in a static field, read once at class load.
 */
package ec;

/** kotlin.coroutines.intrinsics under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** The marker a suspending call returns when it suspended. */
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
