/*
 * Provides a single shared BoxScope whose align and matchParentSize delegate to BoxScopeInstance,
 * plus the short names a and b. b applies matchParentSize to an empty Modifier, so the caller
 * chains onto its result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxScopeInstance under the decompiled code's invented name, with its members' shrunk names. */
public final class b_2 implements BoxScope {
    /**
     * This is the only instance; the constructor is private, so callers reach the scope through
     * this field.
     */
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    /** align */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return align(modifier, alignment);
    }

    /** Modifier.matchParentSize() */
    public Modifier b() {
        return matchParentSize(Modifier.Companion);
    }
}
