/*
 * Exposes the empty Modifier to Java twice: INSTANCE typed as the companion, instance typed as a
 * plain Modifier.
 */
package h0;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty Modifier, under the name the decompiled pieces use. */
public final class ModifierCompanion {
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
    public static final Modifier instance = Modifier.Companion;

    private ModifierCompanion() {
    }
}
