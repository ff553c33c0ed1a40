/*
 * Draws a screen's top bar by passing only title and onBack to uishims.HubShims.topBar on the same
 * composer, with 0 as its changed flags. The bar's look comes from topBar and those two values.
 */
package topbars;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The screens' top bar under the invented name of app/ui/support/UiUtils.kt (F8.b_2.j). */
public final class TopBars {
    private TopBars() {
    }

    @SuppressWarnings("unchecked")
    public static void topBar(Object navigationIcon, Object modifier, long backgroundColor, String title, Object titleStyle,
            long titleColor, Object actions, Object elevation, long contentColor, boolean centered, boolean divider,
            Object backIcon, Function0 onBack, Composer composer, int changed, int changed1, int defaults) {
        uishims.HubShims.topBar(title, onBack, composer, 0);
    }
}
