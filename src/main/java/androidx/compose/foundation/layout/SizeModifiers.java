/*
 * Forwards a square size in dp to ValueShims.size, the same call that c_2.g makes.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import uishims.ValueShims;

/** SizeKt's size under another invented name of the decompiled code. */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    /** size(size.dp) */
    public static Modifier size(Modifier modifier, float size) {
        return ValueShims.size(modifier, size);
    }
}
