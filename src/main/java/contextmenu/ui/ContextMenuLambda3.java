/*
 * Two-argument restart callback that redraws one of four composables with four captured values;
 * kind picks the callee and the casts. Kind 0 redraws a context menu button placed by a
 * PopupPositionProvider. Kind 1 redraws an item host, and kind 2 decorated material content. Any
 * other kind invokes the ComposableBlock in first directly. The second argument's value is
 * ignored, and the callee's flags are rebuilt from the stored flags with bit 0 set.
 */
package contextmenu.ui;

import base.AnyFunction;

import composables.ComposableBlock;

import items.ItemComposables;
import items.ItemProvider;

import lambdas.LambdaBase;

import material.ContentColors;
import material.ContentDecoration;
import material.ContentInsets;
import material.MaterialComposables;

import popup.PositionCalculator;

import refs.FunctionRef;

import runtime.ComposeHelpers;
import runtime.Composer;

import text.MenuContentLambda;

import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda3 extends LambdaBase implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * This constructor leaves the field meaning to kind: first, second, third and content are
     * stored in parameter order.
     */
    public ContextMenuLambda3(Object first, Object second, Object third,
                              AnyFunction content, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = content;
        this.flags = flags;
    }

    /**
     * Always kind 1. Values are stored out of parameter order: valueRange goes to first,
     * sliderState to second and modifier to third, matching how kind 1 reads them back.
     */
    public ContextMenuLambda3(FunctionRef sliderState, UiModifier modifier, ItemProvider valueRange,
                              Function2 content, int flags) {
        super(2);
        this.kind = 1;
        this.first = valueRange;
        this.second = sliderState;
        this.third = modifier;
        this.fourth = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed = ComposeHelpers.updateChangedFlags(flags | 1);
                // first must be a PopupPositionProvider specifically; any other PositionCalculator
                // throws ClassCastException here.
                PopupPositionProvider positionProvider = (PopupPositionProvider) (PositionCalculator) first;
                MenuContentLambda statePredicate = (MenuContentLambda) (Function1) fourth;
                // second is the Function0, third the modifier and fourth the menu content.
                CategoriesRepository.ContextMenuButton(positionProvider, (Function0) second, (UiModifier) third, statePredicate, composer, changed);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed2 = ComposeHelpers.updateChangedFlags(flags | 1);
                UiModifier modifier = (UiModifier) third;
                // Restores the order sliderState, modifier, valueRange, content from second,
                // third, first and fourth.
                ItemComposables.ItemHost((FunctionRef) (Function0) second, modifier, (ItemProvider) first, (Function2) fourth, composer2, changed2);
                return Unit.INSTANCE;

            case 2:
                Composer composer3 = (Composer) arg1;
                ((Number) arg2).intValue();
                int changed3 = ComposeHelpers.updateChangedFlags(flags | 1);
                ContentInsets space = (ContentInsets) second;
                ComposableBlock composableEffect = (ComposableBlock) (Function2) fourth;
                // first is the decoration, second the insets and third the colors.
                MaterialComposables.DecoratedContent((ContentDecoration) first, space, (ContentColors) third, composableEffect, composer3, changed3);
                return Unit.INSTANCE;

            default:
                Composer composer4 = (Composer) arg1;
                ((Number) arg2).intValue();
                // Bit 0 is added after updateChangedFlags, not before. first is itself the
                // composable, called with second, third and the block in fourth.
                int changed4 = ComposeHelpers.updateChangedFlags(flags) | 1;
                ComposableBlock keyEffect = (ComposableBlock) fourth;
                ((ComposableBlock) first).invoke(second, third, keyEffect, composer4, changed4);
                return Unit.INSTANCE;
        }
    }
}
