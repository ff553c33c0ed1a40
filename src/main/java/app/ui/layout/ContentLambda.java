/*
 * Two-argument composable lambda that, unless skipped, wraps scope and style into a remembered
 * SlotLambda. It then passes that lambda, the stored flags, the other lambdas, the SheetState and
 * the composable state to ScaffoldLayout.layout.
 */
package app.ui.layout;

import app.content.SlotLambda;
import composable.runtime.ComposableLambda;
import composable.runtime.ComposableLambdaFactory;
import functions.TriFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ArityLambda;
import runtime.Composer;

public final class ContentLambda extends ArityLambda implements Function2 {
    public final boolean enabled;
    public final int size;
    public final Function2 content;
    public final TriFunction state;
    public final Function2 onClick;
    public final SheetState shape;
    public final Function2 footer;
    public final TriFunction scope;
    public final ScaffoldState style;

    public ContentLambda(boolean enabled, int size, Function2 content, ComposableLambda state, Function2 onClick, SheetState shape, Function2 footer, TriFunction scope, ScaffoldState style) {
        super(2);
        this.enabled = enabled;
        this.size = size;
        this.content = content;
        this.state = state;
        this.onClick = onClick;
        this.shape = shape;
        this.footer = footer;
        this.scope = scope;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The masked bits equal 2 when the tracked argument is unchanged. The body is skipped only
        // if the composer also allows skipping, and Unit is returned either way.
        if ((((Number) changed).intValue() & 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda body = ComposableLambdaFactory.rememberComposableLambda(composer, 433906483, new SlotLambda(scope, 12, style));
            ComposableLambda state = (ComposableLambda) this.state;
            // body, built from scope and style, goes between state and onClick, and 24576 is
            // passed as the change mask.
            ScaffoldLayout.layout(enabled, size, content, state, body, onClick, shape, footer, composer, 24576);
        }
        return Unit.INSTANCE;
    }
}
