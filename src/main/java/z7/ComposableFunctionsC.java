/*
 * Wraps the label row l.h in a restart group so Java callers can run it with an explicit Composer.
 * When the runtime returns a scope, a ComposableForwarder holding the same arguments is registered
 * to repeat the call.
 */
package z7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;

import app.compose.ComposableForwarder;

import kotlin.jvm.functions.Function2;

/** The outlined and plain buttons' label, called with an explicit Composer (ComposableForwarder, kind 1, recomposes it). */
public final class ComposableFunctionsC {
    private ComposableFunctionsC() {
    }

    /** [text] between [leading] and [trailing], in a row */
    public static void ButtonLabel(ComposableLambda text, Function2 leading, Function2 trailing, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-2096185302);
        // leading and trailing may be null here because l.h replaces them with the empty slot.
        l.h(text, leading, trailing, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ComposableForwarder(text, leading, trailing, changed, 1));
        }
    }
}
