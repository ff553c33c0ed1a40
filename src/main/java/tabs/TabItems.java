/*
 * Forwards a tab's icon and label to uishims.HubShims.tabItemContent with 0 as the changed flags;
 * icon must be a Function2, or the cast fails.
 */
package tabs;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** A tab's content (its icon over its label) under the decompiled code's invented name. */
public final class TabItems {
    private TabItems() {
    }

    @SuppressWarnings("rawtypes")
    public static void TabItemContent(Object icon, Function2 label, Composer composer, int changed) {
        uishims.HubShims.tabItemContent((Function2) icon, label, composer, 0);
    }
}
