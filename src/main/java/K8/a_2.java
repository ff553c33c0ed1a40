package K8;

import androidx.compose.ui.Modifier;

import uishims.ValueShims;

/** A padding helper under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /**
     * padding(horizontal, top, bottom): the same padding at start and end; defaults marks the
     * values left at their default, 0.
     */
    public static Modifier K(Modifier modifier, float horizontal, float top, float bottom, int defaults) {
        float h = (defaults & 1) != 0 ? 0f : horizontal;
        float t = (defaults & 2) != 0 ? 0f : top;
        float b = (defaults & 4) != 0 ? 0f : bottom;
        return ValueShims.padding(modifier, h, t, h, b);
    }
}
