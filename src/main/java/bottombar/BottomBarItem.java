/*
 * Draws one bottom bar tab by handing its title, selection state, click and modifier on to the hub
 * shims' tab item.
 */
package bottombar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.BottomTab;

/** A bottom bar's tab under the decompiled code's invented name. */
public final class BottomBarItem {
    /**
     * Static-only holder, so it is never instantiated.
     */
    private BottomBarItem() {
    }

    /** The tab's title, in the primary colour when selected; a tap runs onClick. */
    public static void NavigationItem(BottomTab tab, boolean selected, Function0<Unit> onClick, Modifier modifier,
            Composer composer, int changed) {
        uishims.HubShims.tabItem(tab.getTitle(), selected, onClick, modifier, composer, 0);
    }
}
