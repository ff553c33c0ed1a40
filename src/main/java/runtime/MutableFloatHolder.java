/*
 * Wraps one Compose MutableState so that Java callers can read and write it as a plain Object. The
 * constructor accepts a state of any value type. Every get and set goes straight to that state, so
 * composables that read it see each write on their next recomposition.
 */
package runtime;

import androidx.compose.runtime.MutableState;

/**
 * A Compose MutableState under the decompiled code's invented name, as the effect bodies of
 * app.ui.animation (ResetStateEffect, EnableStateEffect, DismissStateEffect) read and set it; the
 * composable that launches one hands in its remembered state.
 */
public final class MutableFloatHolder {
    private final MutableState<Object> state;

    @SuppressWarnings("unchecked")
    public MutableFloatHolder(MutableState<?> state) {
        this.state = (MutableState<Object>) state;
    }

    public Object getValue() {
        return state.getValue();
    }

    public void setValue(Object value) {
        state.setValue(value);
    }
}
