/*
 * Restartable wrappers for a webinar card and a player panel. Each opens its own restart group and
 * draws a body with a zero changed mask. Each then registers a ScreenContentLambda that runs the
 * same wrapper again when the group is invalidated.
 */
package G7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.category.ScreenContentBodiesKt;
import app.category.ScreenContentLambda;
import app.data.Webinar;
import app.mediaplayer.FileItemState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Composables that app.category.ScreenContentLambda restarts (kinds 0 and 1), each in its own
 * restart group; the bodies are in app/category/ScreenContentBodies.kt.
 */
public final class ContentComponents {
    // Callbacks come typed Object: ScreenContentLambda casts them to the kotlin.jvm.functions types,
    // which Kotlin does not take where a Java parameter reads Function0/Function1.
    private ContentComponents() {
    }

    /** A webinar's card; a tap calls onClick. */
    public static void WebinarItem(Webinar webinar, boolean selected, Modifier modifier, Object onClick, Composer composer, int changed) {
        // Each wrapper has its own fixed group key, distinct from the other's, so their stored
        // slot state never mixes.
        Composer c = composer.startRestartGroup(-1923513457);
        ScreenContentBodiesKt.WebinarItemBody(webinar, selected, modifier, (Function0<Unit>) onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Kind 0 here and kind 1 in PlayerPanel select which wrapper the restart runs. The
            // lambda keeps the original changed mask, not the 0 the body got.
            scope.updateScope(new ScreenContentLambda(webinar, selected, modifier, (kotlin.Function<?>) onClick, changed, 0));
        }
    }

    /** The play button of a player state; a tap hands the state to onAction. */
    public static void PlayerPanel(boolean selected, FileItemState state, Modifier modifier, Object onAction, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1923513456);
        // The cast checks only that onAction is a Function1; its parameter type is not checked
        // until it is called.
        ScreenContentBodiesKt.PlayerPanelBody(selected, state, modifier, (Function1<Object, Unit>) onAction, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // state comes before selected here, the reverse of PlayerPanel's own parameter order.
            scope.updateScope(new ScreenContentLambda(state, selected, modifier, (kotlin.Function<?>) onAction, changed, 1));
        }
    }
}
