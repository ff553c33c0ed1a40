/*
 * Pairs a ScrollState with a MaxValue view that reads the state's maximum scroll offset as a float
 * on each call, so the value follows the state instead of being copied once.
 */
package events;

import androidx.compose.foundation.ScrollState;

/** A ScrollState under the decompiled code's invented name, its maxValue read as a float (the scrolled cover images of PlaylistContent). */
public final class EventBundle {
    public final ScrollState state;
    public final MaxValue maxValue;

    public EventBundle(ScrollState state) {
        this.state = state;
        this.maxValue = new MaxValue(state);
    }

    /** the state's maxValue */
    public static final class MaxValue {
        private final ScrollState state;

        MaxValue(ScrollState state) {
            this.state = state;
        }

        public float getValue() {
            // Reads the state on every call, so the result changes as the scrolled content's size
            // changes.
            return state.getMaxValue();
        }
    }
}
