/*
 * Stores a hash in the composer's current slot, then queues a node update that carries keyHash.
 */
package N;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The outlined part of a layout node's compositeKeyHash update, under the decompiled code's invented name. */
public final class F_2 {
    private F_2() {
    }

    /** Remembers hash and hands keyHash to the node through block (the caller has checked that it changed). */
    public static <T> void s(int hash, Composer composer, int keyHash, Function2<? super T, ? super Integer, Unit> block) {
        composer.updateRememberedValue(hash);
        // block runs on the current node with keyHash when the composer applies its changes, not
        // during this call.
        composer.apply(keyHash, block);
    }
}
