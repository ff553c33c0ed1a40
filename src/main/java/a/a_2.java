package a;

import androidx.compose.runtime.Composer;

/** Coil's image model under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** The image to load for data (an address or a drawable), as AsyncImage takes it. */
    public static Object X(Object data, Composer composer) {
        return data;
    }
}
