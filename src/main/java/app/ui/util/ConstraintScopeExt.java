/*
 * Holds static helpers for Java callers: ShareSheet wraps the share-app row from UtilBodies.kt in
 * a Compose restart group, and showMessage shows a toast with the long duration.
 */
package app.ui.util;

import addtoplaylist.state.ComposeClickLambda;
import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Pieces and helpers the decompiled code calls under this name; the composable's body is in UtilBodies.kt. */
public final class ConstraintScopeExt {
    private ConstraintScopeExt() {
    }

    /** The settings' row that shares the app through the system's share sheet; a tap calls onClick (ComposeClickLambda kind 7). */
    public static void ShareSheet(int changed, Composer composer, Modifier modifier, Function0<Unit> onClick) {
        Composer c = composer.startRestartGroup(-130496573);
        UtilBodiesKt.shareAppRow(modifier, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // A non-null scope lets Compose run this group again later, and the ComposeClickLambda
            // keeps the same changed, modifier and onClick, so the rerun draws the row with its
            // original arguments.
            scope.updateScope(new ComposeClickLambda(changed, 7, modifier, onClick));
        }
    }

    /** Shows message briefly over the screen. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
