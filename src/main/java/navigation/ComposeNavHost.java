/*
 * Gives Java callers a remembered scroll state and a vertical-scroll modifier through
 * ImageCallsKt.
 */
package navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import events.EventBundle;
import imageview.ImageCallsKt;

/** Scroll calls under the decompiled code's invented name. */
public final class ComposeNavHost {
    private ComposeNavHost() {
    }

    /** rememberScrollState() */
    public static EventBundle rememberState(Composer composer) {
        // The state is remembered, so the scroll position survives recomposition as long as this
        // call stays in place.
        return ImageCallsKt.rememberScrollBundle(composer, 0);
    }

    /** verticalScroll(state); defaults marks the parameters left at theirs */
    public static Modifier scroll(Modifier modifier, EventBundle state, int defaults) {
        // Pass the bundle from rememberState so the modifier scrolls with that remembered
        // position.
        return ImageCallsKt.verticalScrolled(modifier, state);
    }
}
