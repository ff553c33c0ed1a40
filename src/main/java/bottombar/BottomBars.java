/*
 * Passes the bottom bar's arguments on unchanged to MainShims.bottomBar, except for the change
 * flags.
 */
package bottombar;

import androidx.compose.runtime.Composer;

import app.main.MiniPlayerState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands the bottom bar's call with a composer on to its composable (uishims.MainShims.bottomBar). */
public final class BottomBars {
    /**
     * Static-only holder, so it is never instantiated.
     */
    private BottomBars() {
    }

    /**
     * The callbacks arrive as raw Function types, so handing them on needs these suppressions.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void draw(boolean showPremiumBanner, boolean visible, MiniPlayerState details, Function1 onPlayerEvent,
            Function0 onBarClick, Function1 onNavigate, Composer composer, int changed) {
        uishims.MainShims.bottomBar(showPremiumBanner, visible, details, onPlayerEvent, onBarClick, onNavigate, composer, 0);
    }
}
