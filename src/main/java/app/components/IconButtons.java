/*
 * Wraps AccountRoutesKt.TintedIconButtonContent in a restart group. A ContentLambda2 carrying the
 * same arguments is then registered, so the runtime can recompose the tinted icon button on its
 * own.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.profile.ContentLambda2;
import app.routes.AccountRoutesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Icon buttons under the decompiled code's invented name. */
public final class IconButtons {
    private IconButtons() {
    }

    /** An icon button showing icon in the (packed) colour; a tap runs onClick. */
    public static void TintedIconButton(Modifier modifier, ImageVector icon, long color, Function0 onClick, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1947406322);
        // color is a Compose Color in its packed long form and passes through unchanged; mask 0
        // makes the callee compare its own arguments.
        AccountRoutesKt.TintedIconButtonContent(modifier, icon, color, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The cast to Function2 matches the (Composer, Int) function type updateScope expects.
            scope.updateScope((Function2) new ContentLambda2(modifier, icon, color, onClick, changed));
        }
    }
}
