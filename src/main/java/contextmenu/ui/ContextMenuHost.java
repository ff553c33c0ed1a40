/*
 * Gathers context menu entries into a snapshot state list and draws them all in order with one
 * shared color set. addItem wraps each label and click handler in a ContextMenuItemLambda inside a
 * ComposableBlock. Content calls each stored block with the colors and registers a restart lambda
 * so the list can be redrawn.
 */
package contextmenu.ui;

import composables.ComposableBlock;

import functions.TriFunction;

import restart.RestartLambda;

import runtime.Composer;
import runtime.RecomposeScope;

import snapshots.StateList;

import text.MenuLabelLambda;

import ui.EmptyModifier;

import kotlin.jvm.functions.Function0;

public final class ContextMenuHost {
    public final StateList items;

    public ContextMenuHost() {
        this.items = new StateList();
    }

    /**
     * The item gets EmptyModifier, no extra callback and onClick as its action; kind 0 picks the
     * label-drawing branch.
     */
    public static void addItem(ContextMenuHost host, MenuLabelLambda state,
                                boolean enabled, Function0 onClick) {
        EmptyModifier noModifier = EmptyModifier.INSTANCE;

        int i = 0;
        ContextMenuItemLambda itemLambda = new ContextMenuItemLambda(i, state, noModifier, null, onClick, enabled);
        ComposableBlock composable = new ComposableBlock(itemLambda, true, 262103052);
        host.items.add(composable);
    }

    public final void Content(ContextMenuColors colors, Composer composer, int flags) {
        composer.startRestartGroup(1320309496);

        int effectiveFlags = flags;
        // When the caller gave no change bits for colors, the composer decides and records 4
        // (changed) or 2 (unchanged); bits 16 and 32 do the same for this host.
        if ((flags & 6) == 0) {
            int bit = composer.changed(colors) ? 4 : 2;
            effectiveFlags |= bit;
        }
        if ((effectiveFlags & 48) == 0) {
            int bit = composer.changed(this) ? 32 : 16;
            effectiveFlags |= bit;
        }

        // Example: colors and host both unchanged give 2 | 16 = 18, and 18 & 19 = 18, so drawing
        // is skipped while the composer is skipping.
        if ((effectiveFlags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StateList children = this.items;
            int count = children.size();
            for (int idx = 0; idx < count; idx++) {
                ((TriFunction)children.get(idx)).invoke(colors, composer, effectiveFlags & 14);
            }
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the caller's original flags, not the computed ones.
            scope.block = new RestartLambda(this, colors, flags, 2);
        }
    }
}
