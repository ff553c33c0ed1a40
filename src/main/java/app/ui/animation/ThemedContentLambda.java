/*
 * Captures an enabled flag, a modifier, changed bits and a default mask so that
 * ContentComposables.themedContent can be called again with the same inputs whenever this
 * Function2 is invoked with a composer.
 */
package app.ui.animation;

import components.ContentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

import androidx.compose.ui.Modifier;

public final class ThemedContentLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int defaultMask;

    public ThemedContentLambda(boolean enabled, Modifier modifier, int changed, int defaultMask) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags given to invoke are discarded. The stored changed value, with its lowest bit
        // forced on and run through updateChangedFlags, is passed instead, while defaultMask goes
        // through as stored.
        int updatedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        ContentComposables.themedContent(this.enabled, this.modifier, composer, updatedFlags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
