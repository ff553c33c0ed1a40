/*
 * Two-argument restart callback that redraws one of two context menu item composables with the
 * values captured at construction. The first constructor sets kind 0 and redraws an icon item
 * through TestTagKt.ContextMenuItemIcon. The second sets kind 1 and redraws a label item through
 * ContextMenuLabelItem. The kinds share fields, so itemState and icon hold different types
 * depending on which constructor ran.
 */
package contextmenu.ui;

import base.AnyFunction;

import composables.ComposableBlock;

import functions.TriFunction;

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

public final class ContextMenuLambda extends LambdaBase implements Function2 {
    public final int kind;
    public final Object label;
    public final Function0 onClick;
    public final Object itemState;
    public final UiModifier colors;
    public final boolean enabled;
    public final AnyFunction icon;
    public final int flags;

    /**
     * itemState receives the menu content lambda, and icon receives the composable icon block.
     */
    public ContextMenuLambda(ContextMenuState label, Function0 onClick,
                             MenuContentLambda function1, UiModifier colors, boolean enabled,
                             ComposableBlock icon, int flags) {
        super(2);
        this.kind = 0;
        this.label = label;
        this.onClick = onClick;
        this.itemState = function1;
        this.colors = colors;
        this.enabled = enabled;
        this.icon = icon;
        this.flags = flags;
    }

    /**
     * itemState holds the ContextMenuColors, colors holds the modifier, and icon holds the
     * TriFunction passed on to ContextMenuLabelItem.
     */
    public ContextMenuLambda(String label, boolean enabled, ContextMenuColors colors,
                             UiModifier colors2, TriFunction function, Function0 onClick, int flags) {
        super(2);
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.itemState = colors;
        this.colors = colors2;
        this.icon = function;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags, and the result
                // becomes the callee's change flags.
                int changed = ComposeHelpers.updateChangedFlags(flags | 1);
                MenuContentLambda build = (MenuContentLambda)((Function1) itemState);
                ComposableBlock composableLambda = (ComposableBlock)((Function2) icon);
                TestTagKt.ContextMenuItemIcon((ContextMenuState) label, onClick, build, colors, enabled, composableLambda, composer, changed);
                return Unit.INSTANCE;
            default:
                composer = (Composer)obj;
                ((Number)obj2).intValue();
                // This is the same flag rebuild as kind 0, so both kinds draw with identical flag
                // handling.
                changed = ComposeHelpers.updateChangedFlags(flags | 1);
                ContextMenuColors c = (ContextMenuColors)itemState;
                UiModifier m = colors;
                CategoriesRepository.ContextMenuLabelItem((String) label, enabled, c, m, (TriFunction) icon, onClick, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
