/*
 * Composable body for one playback row: a thin linear progress bar, then a list item built from
 * ElapsedTimeText, PlaybackStateContent and ClearLambda's lambda, which draws nothing. The bar's
 * fraction comes from position and duration, and the row height shrinks by
 * PlaylistRepository.heightOffset whenever the file is in a state other than Idle or Stop. A click
 * on the row calls onClick, while the state control's button calls onComplete.
 */
package app.mediaplayer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.c_2;

import composable.ComposableLambda;
import composable.ComposableLambdaFactory;

import androidx.compose.material.ButtonColors;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.ProgressIndicators;

import androidx.compose.ui.Modifier;


import androidx.compose.runtime.Composer;

import widgets.ButtonComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressBarContent implements Function2 {
    public final long duration;
    public final long position;
    public final FileItemState playbackState;
    public final ButtonColors stateHolder;
    public final Function0 onClick;
    public final String label;
    public final long tint;
    public final Function0 onComplete;

    public ProgressBarContent(long duration, long position, FileItemState fileItemState, ButtonColors buttonColors, Function0 onClick, String label, long tint, Function0 onComplete) {
        this.duration = duration;
        this.position = position;
        this.playbackState = fileItemState;
        this.stateHolder = buttonColors;
        this.onClick = onClick;
        this.label = label;
        this.tint = tint;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Builds the row unless the low two bits of changed equal 2 and the composer is skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            float fraction;
            // Zero guard: if duration is 0 the division below would divide by zero.
            if (this.duration == 0) {
                fraction = 0.0f;
            } else {
                // If position is greater than duration the bar shows full. Otherwise the fraction is
                // position over duration; for example position 30 and duration 120 give 0.25.
                fraction = this.position > this.duration ? 1.0f : (float) this.position / this.duration;
            }
            Modifier.Companion companion = Modifier.Companion;

            Modifier fillElement = c_2.a;
            float height = PlaylistRepository.contentHeight;
            Modifier indicatorModifier = c_2.b(fillElement, height);
            long trackColor = ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).trackColor();
            // The bar takes the current ColorScheme's indicator and track colors; its height
            // starts from PlaylistRepository.contentHeight.
            ProgressIndicators.linear(fraction, 0, 48, 16, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).indicatorColor(), trackColor, composer, indicatorModifier);
            FileItemState playbackState = this.playbackState;
            FileItemState idle = FileItemState.Idle;
            // Leave room for the progress bar while a file is active
            if (playbackState != idle && playbackState != FileItemState.Stop) {
                // Worked case: in Buffering or any other state but Idle and Stop, the row is
                // contentHeight minus heightOffset tall; in Idle or Stop it stays contentHeight.
                height = height - PlaylistRepository.heightOffset;
            }
            Modifier rowModifier = c_2.b(companion, height);
            PaddingValues padding = a_2.a(0.0f, 0.0f, 3);
            // Elapsed-time text gets the label, duration, position and tint, with a fixed 0 in
            // between.
            ComposableLambda composableLambda = ComposableLambdaFactory.create(-579091106, new ElapsedTimeText(this.label, this.duration, 0, this.position, this.tint), composer);
            ButtonColors colors = this.stateHolder;
            // The state control is built with PlaybackStateContent index 0; its button runs
            // onComplete, not onClick.
            ComposableLambda composableLambda2 = ComposableLambdaFactory.create(-290244997, new PlaybackStateContent(this.playbackState, colors, this.onComplete, 0), composer);

            // IconContent.SixthIcon draws nothing, so this slot stays empty.
            ComposableLambda composableLambda3 = ClearLambda.clearLambda;
            int flags = 1600518;
            // The whole row is clickable through onClick, and stateHolder gives colors to both the
            // list item and the state control.
            ButtonComposables.listItem(composableLambda, rowModifier, false, composableLambda2, composableLambda3, this.stateHolder, padding, null, null, this.onClick, composer, flags, 388);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
