/*
 * Closes three Compose groups in one call, choosing for each whether it ends as a node group or as
 * a replace group.
 */
package com.google.android.material.datepicker;

import androidx.compose.runtime.Composer;

/** A shrunk grab-bag class of the decompiled code (not Material's date picker): its group-closing member. */
public final class f_2 {
    private f_2() {
    }

    /** Ends three groups in turn, each a node group (endNode) or not (endReplaceGroup). */
    public static void w(Composer composer, boolean first, boolean second, boolean third) {
        // Each call closes the innermost open group, so first must describe the innermost group
        // and third the outermost.
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
