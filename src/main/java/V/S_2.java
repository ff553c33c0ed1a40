/*
 * Holds the structural-equality policy: a state built with it ignores writes of a value equal to
 * the current one.
 */
package V;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** SnapshotStateKt's policies under the decompiled code's invented name. */
public final class S_2 {
    /** structuralEqualityPolicy() */
    public static final SnapshotMutationPolicy<Object> N = SnapshotStateKt.structuralEqualityPolicy();

    private S_2() {
    }
}
