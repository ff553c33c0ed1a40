/*
 * Holds the sentinel, so callers can test rememberedValue() == n_2.a to see whether a slot is
 * still unset.
 */
package V;

import androidx.compose.runtime.Composer;

/** Composer.Companion under the decompiled code's invented name. */
public final class n_2 {
    /** Composer.Empty, the value rememberedValue() returns for an empty slot */
    public static final Object a = Composer.Companion.getEmpty();

    private n_2() {
    }
}
