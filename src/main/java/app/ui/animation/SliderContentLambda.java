/*
 * Captures a slider's value, count and changed flags so the composable can be called again later
 * with the same arguments through ContentComposables.sliderContent.
 */
package app.ui.animation;

import components.ContentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;

public final class SliderContentLambda implements Function2 {
    public final int count;
    public final float value;
    public final int changed;

    public SliderContentLambda(float value, int count, int changed) {
        this.count = count;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags passed to invoke are ignored; instead the stored changed bits, with bit 0 set,
        // go through updateChangedFlags.
        ContentComposables.sliderContent(this.value, this.count, ComposeHelpers.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
