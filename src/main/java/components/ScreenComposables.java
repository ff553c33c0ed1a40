/*
 * Draws three screen pieces for callers that pass a Composer by hand. Each piece opens a restart
 * group under a fixed key, draws its body from ScreenBodiesKt and, on closing, registers a lambda
 * holding the same arguments so the runtime can redraw that group alone. openAnnotatedUrl is a
 * separate tap handler that opens the link annotated at a text offset.
 */
package components;

import addtoplaylist.state.AddToPlaylistViewState;
import addtoplaylist.state.ComposeClickLambda;
import addtoplaylist.state.ComposeContentLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen pieces the decompiled code calls with an explicit Composer, each in its own restart group
 * that addtoplaylist.state's merged restart lambdas recompose; the bodies are in ScreenBodies.kt.
 */
public final class ScreenComposables {
    private ScreenComposables() {
    }

    /** The settings' help pages row: its icon and title; a tap calls onClick (ComposeClickLambda kind 0). */
    public static void RowComponents(int changed, Composer composer, Modifier modifier, Function0<Unit> onClick) {
        // The key must stay fixed and distinct from its neighbours' keys, because the runtime
        // matches this group to its slot across recompositions by it.
        Composer c = composer.startRestartGroup(-1187424366);
        ScreenBodiesKt.helpPagesRow(modifier, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // endRestartGroup gives null when nothing read in the group can invalidate it, and then no
        // restart lambda is registered.
        if (scope != null) {
            scope.updateScope(new ComposeClickLambda(changed, 0, modifier, onClick));
        }
    }

    /** The link to the help pages, a label in the primary colour; a tap calls onClick (ComposeClickLambda kind 1). */
    public static void LegalLabel(int changed, Composer composer, Modifier modifier, Function0<Unit> onClick) {
        Composer c = composer.startRestartGroup(1390474128);
        ScreenBodiesKt.helpLinkLabel(modifier, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeClickLambda(changed, 1, modifier, onClick));
        }
    }

    /**
     * The add-to-playlist dialog's content: the user's playlists to pick from (a tap adds the file, or
     * shows the paywall to a user without a subscription) and the create button, or the new playlist's
     * name form; the events go to the state's handler (ComposeContentLambda kind 0).
     */
    public static void AddToPlaylistScreen(AddToPlaylistViewState state, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(-2105939842);
        // Bit 2 of defaults or a null modifier gives the empty Modifier, so defaults 2 with a
        // padded modifier still draws unpadded.
        Modifier m = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        ScreenBodiesKt.addToPlaylistContent(state, m, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The lambda stores the resolved modifier with the original defaults, so a restart
            // resolves to the same value.
            scope.updateScope(new ComposeContentLambda(state, m, changed, defaults, 0));
        }
    }

    /** Opens in the browser the link of the annotation tagged tag at offset of text, where there is one (ComposeEventLambda kind 18). */
    public static void openAnnotatedUrl(androidx.compose.ui.text.AnnotatedString text, String tag, int offset, android.content.Context context) {
        // Only annotations with this tag whose range covers offset are returned. The loop opens
        // the first one and stops, and with none it does nothing.
        for (androidx.compose.ui.text.AnnotatedString.Range<String> range : text.getStringAnnotations(tag, offset, offset)) {
            // FLAG_ACTIVITY_NEW_TASK lets the view start even when context is not an Activity.
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(range.getItem()))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
    }
}
