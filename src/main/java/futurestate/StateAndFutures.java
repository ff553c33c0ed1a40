/*
 * Gives Java code a static way to read a screen's appeared state by forwarding the composer to
 * HubShims.appearedState with a zero second argument.
 */
package futurestate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** A screen's "has appeared" state under the invented name of app/ui/support/UiUtils.kt. */
public final class StateAndFutures {
    /**
     * No instances: the constructor is private and the class holds only the static call.
     */
    private StateAndFutures() {
    }

    /** False on the first frame, true once the screen has appeared (its items then animate in). */
    public static State<Boolean> booleanState(Composer composer) {
        return uishims.HubShims.appearedState(composer, 0);
    }
}
