package h0;

import androidx.compose.ui.Modifier;

/** The empty Modifier under another of the decompiled code's names. */
public final class ModifierCompanion {
    public static final Modifier instance = Modifier.Companion;

    private ModifierCompanion() {
    }
}
