/*
 * Supplies three shared lazy-list item lambdas that compose nothing and keep no state.
 */
package app.ui.webinar;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The three lazy-list items ContentLambdaCache holds (the webinar list's leading, section and
 * trailing items, as ComposeEventLambda kind 11 adds them). Nothing in the tree says what they
 * draw, and nothing draws them: each draws nothing.
 */
public final class PlayerTrackAction implements Function3<Object, Composer, Integer, Unit> {
    /**
     * Three separate instances with identical behaviour, so they differ by identity only.
     */
    public static final PlayerTrackAction primary = new PlayerTrackAction();
    public static final PlayerTrackAction secondary = new PlayerTrackAction();
    public static final PlayerTrackAction tertiary = new PlayerTrackAction();

    private PlayerTrackAction() {
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        // Nothing is emitted into the composer; the function just returns Unit.
        return Unit.INSTANCE;
    }
}
