/*
 * Two-argument restart callback that re-invokes one of thirteen composable branches with the
 * arguments captured when it was created. kind picks the branch and how receiver, argument and
 * block are cast. Each branch takes the composer from the first argument, ignores the value of the
 * second and builds the callee's flags from the stored flags. Both constructors fill the same
 * fields, in different orders, and wrong field types fail only when invoke runs.
 */
package contextmenu.ui;

import composables.ComposableBlock;

import config.DialogSettings;

import dialog.DialogHost;

import functions.TriFunction;

import host.HostComposables;
import host.HostConfig;

import items.ItemContentHolder;

import lambdas.LambdaBase;

import layout.LayoutState;
import layout.Layouts;
import layout.MeasureRule;

import material.MaterialComposables;
import material.PanelState;

import navigation.NavComposables;

import navstate.NavEntry;

import nodes.NodeOwner;

import overlay.OverlayComposables;

import runtime.ComposeHelpers;
import runtime.Composer;

import saveable.ContentStateHolderImpl;

import selection.SelectionController;
import selection.SelectionSource;

import text.KeyedComposable;
import text.SelectionComposables;

import ui.Placement;
import ui.UiModifier;

import com.google.android.gms.internal.play_billing.B_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda2 extends LambdaBase implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final Object block;
    public final int flags;

    /**
     * Parameter order is flags, kind, then receiver, argument and block.
     */
    public ContextMenuLambda2(int flags, int kind, Object receiver, Object argument, Object block) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.block = block;
        this.flags = flags;
    }

    /**
     * The modifier comes first and is stored in argument, so for the layout kinds argument is a
     * UiModifier.
     */
    public ContextMenuLambda2(UiModifier modifier, Object receiver, Object block, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.argument = modifier;
        this.receiver = receiver;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                Composer composer1 = (Composer)arg1;
                ((Number)arg2).intValue();
                // Bit 0 is added to the stored flags before updateChangedFlags; every branch
                // except 10 and the default follows this pattern.
                int changedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                // receiver holds the colors, argument the modifier and block the column content.
                CategoriesRepository.ContextMenuColumn((ContextMenuColors)receiver, (UiModifier)argument, (ComposableBlock)((TriFunction) block), composer1, changedFlags);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer)arg1;
                ((Number)arg2).intValue();
                int changedFlags2 = ComposeHelpers.updateChangedFlags(flags | 1);
                // For kind 1 receiver holds the content and block the MeasureRule, reversing the
                // roles they have in most other kinds.
                Layouts.MeasuredLayout((UiModifier)argument, (ComposableBlock)((Function2) receiver), (MeasureRule)block, composer2, changedFlags2);
                return Unit.INSTANCE;

            case 2:
                Composer composer3 = (Composer)arg1;
                ((Number)arg2).intValue();
                int changedFlags3 = ComposeHelpers.updateChangedFlags(flags | 1);
                // receiver is the LayoutState, argument the modifier and block the content.
                Layouts.StatefulLayout((LayoutState)receiver, (UiModifier)argument, (Function2) block, composer3, changedFlags3);
                return Unit.INSTANCE;

            case 3:
                Composer composer4 = (Composer)arg1;
                ((Number)arg2).intValue();
                int changedFlags4 = ComposeHelpers.updateChangedFlags(flags | 1);
                // receiver is the NodeOwner and argument the HostConfig handed to ProvideLocals.
                HostComposables.ProvideLocals((NodeOwner)receiver, (HostConfig)argument, (Function2)block, composer4, changedFlags4);
                return Unit.INSTANCE;

            case 4:
                Composer composer5 = (Composer)arg1;
                ((Number)arg2).intValue();
                int changedFlags5 = ComposeHelpers.updateChangedFlags(flags | 1);
                ((ItemContentHolder)receiver).Content(argument, (ComposableBlock)((Function2) block), composer5, changedFlags5);
                return Unit.INSTANCE;

            case 5:
                Composer composer6 = (Composer)arg1;
                ((Number)arg2).intValue();
                int changedFlags6 = ComposeHelpers.updateChangedFlags(flags | 1);
                // SelectionHost takes the modifier first and the controller second, though these
                // are stored in argument and receiver.
                SelectionComposables.SelectionHost((UiModifier)argument, (SelectionController)receiver, (ComposableBlock)((Function2) block), composer6, changedFlags6);
                return Unit.INSTANCE;

            case 6:
                Composer composer7 = (Composer)arg1;
                ((Number)arg2).intValue();
                Object content = argument;
                int flags7 = ComposeHelpers.updateChangedFlags(flags | 1);
                ((KeyedComposable)receiver).Content(Arrays.copyOf((Object[]) content, ((Object[]) content).length), (Function1)block, composer7, flags7);
                return Unit.INSTANCE;

            case 7:
                Composer composer8 = (Composer)arg1;
                ((Number)arg2).intValue();
                int changedFlags8 = ComposeHelpers.updateChangedFlags(flags | 1);
                B_2.g((SelectionSource)receiver, (Placement)argument, (ComposableBlock)((Function2) block), composer8, changedFlags8);
                return Unit.INSTANCE;

            case 8:
                Composer composer9 = (Composer)arg1;
                ((Number)arg2).intValue();
                int changedFlags9 = ComposeHelpers.updateChangedFlags(flags | 1);
                TriFunction callback = (TriFunction)block;
                // PanelContent receives block as a three-argument callback, not a ComposableBlock.
                MaterialComposables.PanelContent((PanelState)receiver, (UiModifier)argument, callback, composer9, changedFlags9);
                return Unit.INSTANCE;

            case 9:
                Composer composer10 = (Composer)arg1;
                ((Number)arg2).intValue();
                int changedFlags10 = ComposeHelpers.updateChangedFlags(flags | 1);
                // receiver is the NavEntry and argument the ContentStateHolderImpl.
                NavComposables.ProvideOwners((NavEntry)receiver, (ContentStateHolderImpl)argument, (ComposableBlock)((Function2) block), composer10, changedFlags10);
                return Unit.INSTANCE;

            case 10:
                Composer composer11 = (Composer)arg1;
                ((Number)arg2).intValue();
                // Here bit 0 is ORed in after updateChangedFlags. receiver itself is the
                // composable, called with argument and block as its leading arguments.
                int changedFlags11 = ComposeHelpers.updateChangedFlags(flags) | 1;
                ((ComposableBlock)receiver).invoke(argument, block, composer11, changedFlags11);
                return Unit.INSTANCE;

            case 11:
                Composer composer12 = (Composer)arg1;
                ((Number)arg2).intValue();
                int changedFlags12 = ComposeHelpers.updateChangedFlags(flags | 1);
                ((ContentStateHolderImpl)receiver).Content(argument, (ComposableBlock)((Function2) block), composer12, changedFlags12);
                return Unit.INSTANCE;

            default:
                Composer composer13 = (Composer)arg1;
                ((Number)arg2).intValue();
                // Any kind above 11 lands here. The stored flags get bit 0 and go to Overlay
                // without updateChangedFlags. receiver must be a DialogHost, and argument must be
                // DialogSettings.
                int changedFlags13 = flags | 1;
                DialogHost state13 = (DialogHost)receiver;
                OverlayComposables.Overlay(state13, (DialogSettings)argument, (ComposableBlock)((Function2) block), composer13, changedFlags13);
                return Unit.INSTANCE;
        }
    }
}
