/*
 * Two-argument composable lambda that forwards its stored header, body, shape, footer, scope,
 * enabled flag, elevation and padding to TextFieldLayout.layout. It never skips: the incoming
 * change mask is unboxed and discarded. The stored flags, with bit 0 set, go through
 * ComposeHelpers.updateChangedFlags instead.
 */
package app.ui.layout;

import composable.runtime.ComposableLambda;
import functions.TriFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ArityLambda;
import padding.PaddingValuesHolder;
import runtime.ComposeHelpers;
import runtime.Composer;

public final class SurfaceLambda extends ArityLambda implements Function2 {
    public final Function2 header;
    public final TriFunction body;
    public final TriFunction shape;
    public final Function2 footer;
    public final Function2 scope;
    public final boolean enabled;
    public final float elevation;
    public final PaddingValuesHolder style;
    public final int flags;

    public SurfaceLambda(Function2 header, ComposableLambda body, ComposableLambda shape, ComposableLambda footer, ComposableLambda scope, boolean enabled, float elevation, PaddingValuesHolder style, int flags) {
        super(2);
        this.header = header;
        this.body = body;
        this.shape = shape;
        this.footer = footer;
        this.scope = scope;
        this.enabled = enabled;
        this.elevation = elevation;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerValue = (Composer) composer;
        ((Number) changed).intValue();
        int flagsValue = ComposeHelpers.updateChangedFlags(this.flags | 1);
        // The constructor accepts only ComposableLambda for these four fields, so the casts back
        // from Function2 and TriFunction succeed.
        ComposableLambda body = (ComposableLambda) this.body;
        ComposableLambda shape = (ComposableLambda) this.shape;
        ComposableLambda footer = (ComposableLambda) this.footer;
        ComposableLambda scope = (ComposableLambda) this.scope;
        TextFieldLayout.layout(this.header, body, shape, footer, scope, this.enabled, this.elevation, this.style, composerValue, flagsValue);
        return Unit.INSTANCE;
    }
}
