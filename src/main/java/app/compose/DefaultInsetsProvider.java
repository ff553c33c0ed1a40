/*
 * Returns fixed defaults: zero padding on all four sides and an unspecified color. Each value is
 * produced inside its own replaceable group, which is closed before returning.
 */
package app.compose;

public final class DefaultInsetsProvider implements insets.InsetsProvider {
    @Override
    public final insets.PaddingValues padding(runtime.Composer composer) {
        composer.startReplaceableGroup(-1360626178);
        insets.PaddingValues padding = new insets.PaddingValues(0.0f, 0.0f, 0.0f, 0.0f);
        composer.endGroup(false);
        return padding;
    }

    @Override
    public final long color(runtime.Composer composer) {
        composer.startReplaceableGroup(800876153);
        long color = graphics.Color.UNSPECIFIED;
        composer.endGroup(false);
        return color;
    }
}
