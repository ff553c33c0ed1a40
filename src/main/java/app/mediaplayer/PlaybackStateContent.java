/*
 * Composable body for the state control of a file row. While the file state is Buffering it shows
 * a small circular progress spinner; in any other state it shows an icon button that calls onRetry
 * and draws the state's icon through PlayerStateContent. Both index branches build the same layout
 * and differ only in their replace-group keys and in which PlayerStateContent index they pass, 1
 * or 2. Colors come from the ButtonColors holder via PlayerShims.contentColor, so the spinner and
 * the icon are tinted from the same source.
 */
package app.mediaplayer;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.c_2;

import composable.ComposableLambda;
import composable.ComposableLambdaFactory;

import uishims.PlayerShims;

import androidx.compose.material.ButtonColors;
import material.IconButtons;
import material.ProgressIndicators;

import androidx.compose.ui.Modifier;


import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaybackStateContent implements Function2 {
    /**
     * Decides spinner versus button, and when not buffering it is handed on so the icon follows
     * this state.
     */
    public final FileItemState state;
    public final ButtonColors stateHolder;
    /**
     * Click handler for the icon button; ProgressBarContent passes its onComplete here.
     */
    public final Function0 onRetry;
    public final int index;

    public PlaybackStateContent(FileItemState fileItemState, ButtonColors buttonColors, Function0 function0, int index) {
        this.index = index;
        this.state = fileItemState;
        this.stateHolder = buttonColors;
        this.onRetry = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                // Skips only when the low two bits of changed equal 2 and the composer is
                // skipping; changed 0 always builds the content.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FileItemState buffering = FileItemState.Buffering;
                    Modifier companion = Modifier.Companion;
                    ButtonColors holder = this.stateHolder;
                    FileItemState current = this.state;
                    // While buffering show a spinner instead of the action button
                    if (current == buffering) {
                        // Each branch opens its own replace group with a distinct key, so Compose
                        // can swap the spinner and the button when the state changes.
                        composer.startReplaceGroup(1033452750);
                        float size = 24;
                        Modifier paddedModifier = a_2.m(companion, size, 0.0f, 12, 0.0f, 10);
                        Modifier sizedModifier = c_2.g(paddedModifier, size);
                        // Uses the same contentColor call, with true, as the icon in
                        // PlayerStateContent, so the spinner and the icon share a color.
                        ProgressIndicators.circular(4, 0, 390, 24, PlayerShims.contentColor(holder, true, composer, 0), 0L, composer, sizedModifier);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1033773786);
                        Modifier buttonModifier = a_2.m(companion, 12, 0.0f, 0.0f, 0.0f, 14);
                        // The icon content captures the current state and holder, so the button
                        // shows the icon of whichever non-buffering state is current.
                        ComposableLambda composableLambda = ComposableLambdaFactory.create(555803963, new PlayerStateContent(current, holder, 1), composer);
                        IconButtons.iconButton(this.onRetry, buttonModifier, false, null, composableLambda, composer, 24624, 12);
                        composer.endReplaceGroup();
                    }
                }
                break;
            default:
                // Same flow as index 0 with its own group keys; only the PlayerStateContent index
                // differs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FileItemState buffering2 = FileItemState.Buffering;
                    Modifier companion2 = Modifier.Companion;
                    ButtonColors holder2 = this.stateHolder;
                    FileItemState current2 = this.state;
                    if (current2 == buffering2) {
                        composer.startReplaceGroup(1561338998);
                        float size2 = 24;
                        Modifier paddedModifier2 = a_2.m(companion2, size2, 0.0f, 12, 0.0f, 10);
                        Modifier sizedModifier2 = c_2.g(paddedModifier2, size2);
                        ProgressIndicators.circular(4, 0, 390, 24, PlayerShims.contentColor(holder2, true, composer, 0), 0L, composer, sizedModifier2);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1561715772);
                        Modifier buttonModifier2 = a_2.m(companion2, 12, 0.0f, 0.0f, 0.0f, 14);
                        ComposableLambda composableLambda2 = ComposableLambdaFactory.create(-1316499570, new PlayerStateContent(current2, holder2, 2), composer);
                        IconButtons.iconButton(this.onRetry, buttonModifier2, false, null, composableLambda2, composer, 24624, 12);
                        composer.endReplaceGroup();
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
