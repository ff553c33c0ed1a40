/*
 * Exposes Compose's Modifier companion, the empty modifier, as a static field that Java callers
 * can read.
 */
package ui;

import androidx.compose.ui.Modifier;

/** Modifier.Companion under the decompiled code's invented name. */
public final class ModifierCompanion {
    /** the empty Modifier */
    public static final Modifier.Companion INSTANCE = Modifier.Companion;

    private ModifierCompanion() {
    }
}
