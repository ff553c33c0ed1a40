package p4;

/** The null check that a provided dependency passes before it is used (invented name). */
public final class r_2 {
    private r_2() {
    }

    public static void E(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /** Image(painter, modifier, alignment, contentScale) */
    public static void m(androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha,
            Object colorFilter, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        uishims.HubShims.image(painter, modifier, alignment, contentScale, composer, 0);
    }
}
