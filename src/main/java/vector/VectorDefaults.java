/*
 * Holds one shared empty node list for vectors that have no path nodes.
 */
package vector;

import lists.EmptyList;

/** Compose's vector defaults (VectorKt) under the decompiled code's invented name. */
public final class VectorDefaults {
    /** EmptyPath: a path without nodes */
    public static final EmptyList emptyPath = EmptyList.INSTANCE;

    private VectorDefaults() {
    }
}
