/*
 * Two unrelated static helpers: Hilt entry-point lookup and Compose's rotate modifier.
 */
package he;

/** Entry-point lookup on a component or its holder (Hilt's EntryPoints.get, invented name). */
public final class d_2 {
    private d_2() {
    }

    public static <T> T x(Object component, Class<T> entryPoint) {
        // Throws when the object is neither a generated component nor a holder of one.
        return dagger.hilt.EntryPoints.get(component, entryPoint);
    }

    /** rotate(degrees) */
    public static androidx.compose.ui.Modifier M(androidx.compose.ui.Modifier modifier, float degrees) {
        // Positive degrees turn clockwise about the centre; only drawing changes, not layout.
        return androidx.compose.ui.draw.RotateKt.rotate(modifier, degrees);
    }
}
