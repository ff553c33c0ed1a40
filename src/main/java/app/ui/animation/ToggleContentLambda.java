/*
 * Captures selected and enabled flags, a modifier, changed bits and a default mask, and replays
 * them into ContentComposables.toggleContent whenever this Function2 is invoked with a composer.
 */
package app.ui.animation;

import components.ContentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

import androidx.compose.ui.Modifier;

public final class ToggleContentLambda implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int defaultMask;

    public ToggleContentLambda(boolean selected, boolean enabled, Modifier modifier, int changed, int defaultMask) {
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags passed to invoke are read but not used. The call takes the stored changed bits
        // with bit 0 set, run through updateChangedFlags; for example, a stored 4 becomes
        // updateChangedFlags(5).
        int updatedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        ContentComposables.toggleContent(this.selected, this.enabled, this.modifier, composer, updatedFlags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
