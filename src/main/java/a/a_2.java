/*
 * Three statics: one passes image data through unchanged, one reads the content alpha from the
 * current composition, and one reads the JVM's default locale.
 */
package a;

import androidx.compose.material.ContentAlphaKt;
import androidx.compose.runtime.Composer;

import java.util.Locale;

/** Coil's image model, the content alpha and the default locale under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** The image to load for data (an address or a drawable), as AsyncImage takes it. */
    public static Object X(Object data, Composer composer) {
        return data;
    }

    /** LocalContentAlpha.current */
    public static float K(Composer composer) {
        // Goes through consume, so it must run during composition and returns the nearest provided
        // value.
        return composer.consume(ContentAlphaKt.getLocalContentAlpha());
    }

    /** Locale.getDefault() */
    public static Locale L() {
        return Locale.getDefault();
    }
}
