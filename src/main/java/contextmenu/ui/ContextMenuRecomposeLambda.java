/*
 * Two-argument restart callback that redraws TestTagKt.ContextMenu with the state, dismiss
 * callback, modifier and menu content captured at construction. Kind 0 and every other kind run
 * the same call, so kind only tells instances apart. The callee's flags come from the stored flags
 * with bit 0 set, passed through updateChangedFlags.
 */
package contextmenu.ui;

import lambdas.LambdaBase;

import menu.TestTagKt;

import runtime.ComposeHelpers;
import runtime.Composer;

import text.MenuContentLambda;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuRecomposeLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final ContextMenuState state;
    public final Function0 onDismiss;
    public final UiModifier colors;
    public final Function1 content;
    public final int flags;

    /**
     * content must be a MenuContentLambda; it is stored as a Function1 and cast back before the
     * call.
     */
    public ContextMenuRecomposeLambda(ContextMenuState state, Function0 onDismiss, UiModifier colors, MenuContentLambda content, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.state = state;
        this.onDismiss = onDismiss;
        this.colors = colors;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                int changed = ComposeHelpers.updateChangedFlags(flags | 1);
                Function0 onDismiss = this.onDismiss;
                MenuContentLambda menuContent = (MenuContentLambda)content;
                TestTagKt.ContextMenu(state, onDismiss, colors, menuContent, composer, changed);
                return Unit.INSTANCE;
            default:
                composer = (Composer)obj;
                ((Number)obj2).intValue();
                changed = ComposeHelpers.updateChangedFlags(flags | 1);
                onDismiss = this.onDismiss;
                menuContent = (MenuContentLambda)content;
                TestTagKt.ContextMenu(state, onDismiss, colors, menuContent, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
