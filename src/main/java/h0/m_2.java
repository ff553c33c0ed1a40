/*
 * Exposes the empty Modifier to Java as a static field typed as the companion object.
 */
package h0;

import androidx.compose.ui.Modifier;

/** Modifier.Companion under the decompiled code's invented name. */
public final class m_2 {
    /** the empty Modifier */
    public static final Modifier.Companion d = Modifier.Companion;

    private m_2() {
    }
}
