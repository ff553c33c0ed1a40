/*
 * Three-argument composable lambda that takes a modifier. It remembers an InsetsUpdateLambda keyed
 * on colors and interaction and attaches it to the caller's modifier through a composed
 * InsetsConsumer. It then wraps the stored flags and lambdas in a remembered ContentLambda and
 * renders that inside a surface using the stored container and content colors.
 */
package app.ui.layout;

import composable.runtime.ComposableLambda;
import composable.runtime.ComposableLambdaFactory;
import functions.TriFunction;
import handlers.InsetsUpdateLambda;
import inspection.InspectorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ArityLambda;
import locals.ModifierLocalKey;
import modifier.Modifier2;
import modifier.ModifierFactory;
import padding.Insets;
import padding.InsetsConsumer;
import padding.InsetsModifiers;
import padding.MutableInsets;
import runtime.Composer;
import runtime.ComposerSlots;

public final class ScaffoldLambda extends ArityLambda implements TriFunction {
    public final SheetState colors;
    /**
     * Declared as Insets but assigned only from the MutableInsets constructor argument, which lets
     * the cast in invoke succeed.
     */
    public final Insets interaction;
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final int elevation;
    public final Function2 leading;
    public final TriFunction trailing;
    public final Function2 label;
    public final Function2 footer;
    public final TriFunction body;
    public final ScaffoldState scope;

    public ScaffoldLambda(SheetState colors, MutableInsets interaction, long containerColor, long contentColor, boolean enabled, int elevation, Function2 leading, ComposableLambda trailing, Function2 label, Function2 footer, TriFunction body, ScaffoldState scope) {
        super(3);
        this.colors = colors;
        this.interaction = interaction;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.elevation = elevation;
        this.leading = leading;
        this.trailing = trailing;
        this.label = label;
        this.footer = footer;
        this.body = body;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object modifier, Object composerArg, Object changedArg) {
        Modifier2 modifierValue = (Modifier2) modifier;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // If the caller left the modifier's slot unset, the composer decides between 4 and 2. The
        // body is skipped only when slots 0 and 1 both read unchanged (2 + 16 = 18) and the
        // composer allows skipping.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(modifierValue) ? 4 : 2) : changed) & 91) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-757570588);
            // The update lambda is rebuilt only when colors or interaction change or nothing has
            // been remembered yet.
            boolean changedFlag = composer.changed(colors) | composer.changed(interaction);
            Object cached = composer.rememberedValue();
            if (changedFlag || cached == ComposerSlots.empty) {
                cached = new InsetsUpdateLambda(colors, 8, (MutableInsets) interaction);
                composer.updateRememberedValue(cached);
            }
            Function1 layoutScope = (Function1) cached;
            composer.end(false);
            ModifierLocalKey modifierForLayout = InsetsModifiers.key;
            Modifier2 layout = ModifierFactory.composed(modifierValue, InspectorInfo.NONE, new InsetsConsumer(0, layoutScope));
            ScaffoldState scopeFile = scope;
            ComposableLambda composable = (ComposableLambda) trailing;
            boolean isEnabled = enabled;
            int usedBounds = elevation;
            Function2 onClick = leading;
            Function2 content = label;
            SheetState variantText = colors;
            Function2 state = footer;
            TriFunction header = body;
            // The locals feed ContentLambda by position: leading becomes its content, trailing its
            // state, label its onClick and colors its shape. footer stays footer, body becomes
            // scope and scope becomes style, all remembered under key 1772955108.
            ComposableLambda lambda = ComposableLambdaFactory.rememberComposableLambda(composer, 1772955108, new ContentLambda(isEnabled, usedBounds, onClick, composable, content, variantText, state, header, scopeFile));
            long color = containerColor;
            // Only the composed modifier, both colors and the content lambda are supplied.
            // 0x180000 and 50 are passed as fixed masks.
            MaterialComponentsKt.surface(layout, null, color, contentColor, null, 0.0f, lambda, composer, 0x180000, 50);
        }
        return Unit.INSTANCE;
    }
}
