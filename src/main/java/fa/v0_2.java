package fa;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uishims.ButtonShims;

/** StringResources and a painter icon button under the decompiled code's invented name. */
public final class v0_2 {
    private v0_2() {
    }

    /** stringResource(id) */
    public static String V(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, formatArgs) */
    public static String W(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /**
     * An icon button showing painter in the packed colour (onClick a Function0, typed Object so that
     * Kotlin callers holding a kotlin.jvm.functions.Function0 reach it too); app.compose.PainterButtonContent
     * recomposes it. defaults bit 3 leaves the modifier empty.
     */
    public static void a(Object onClick, Painter painter, long color, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(1734416570);
        Modifier m = (defaults & 8) != 0 || modifier == null ? Modifier.Companion : modifier;
        ButtonShims.painterButton((Function0<Unit>) onClick, painter, color, m, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new app.compose.PainterButtonContent((Function0<Unit>) onClick, painter, color, m, changed, defaults));
        }
    }
}
