/*
 * Forwards each restartable composable to its Kotlin implementation, passing the composer and
 * changed flags unchanged, so Java code holding an explicit composer can re-run it.
 */
package app.main;

import androidx.compose.runtime.Composer;
import app.ui.animation.BreathPiecesKt;
import app.ui.animation.BreathStep;
import app.ui.color.ScreenState;
import app.ui.util2.ComposeHelpers;
import com.torvitor.android.ui.MainActivity;

/**
 * The composables that ScreenContentAction restarts, called with its explicit composer (Kotlin
 * can't): each is the Kotlin composable that builds, which also restarts through its own lambda.
 */
public final class ScreenContentCalls {
    /**
     * The class is never instantiated; it only holds the static forwards.
     */
    private ScreenContentCalls() {
    }

    /** Kind 0: MainActivity's content. */
    public static void content(MainActivity activity, Composer composer, int changed) {
        // This calls the activity's own content member, with the composer first. The Kotlin
        // extension in ActivityContent takes the flags first and arrives here.
        activity.content(composer, changed);
    }

    /** Kind 1: the breath step's label (app.ui.animation.BreathPhaseLabels). */
    public static void breathPhaseLabels(BreathStep step, Composer composer, int changed) {
        // The flags pass through unchanged, so the callee can still skip when its step has not
        // changed.
        BreathPiecesKt.BreathPhaseLabels(step, composer, changed);
    }

    /** Kind 2: the loading indicator of a screen state (ComposeHelpers.ScreenStateLoader). */
    public static void screenStateLoader(ScreenState state, Composer composer, int changed) {
        ComposeHelpers.ScreenStateLoader(state, composer, changed);
    }
}
