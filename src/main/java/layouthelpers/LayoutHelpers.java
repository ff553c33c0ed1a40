/*
 * Java-callable LazyColumn and padding helpers. lazyColumn takes LazyColumn's full argument list
 * but forwards only the modifier, vertical arrangement, content and composer to uishims.HubShims.
 * Both padding helpers end in K8.a_2.K and differ only in the mask they pass.
 */
package layouthelpers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** LazyColumn and padding under the invented name of app/ui/support/UiUtils.kt. */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    /**
     * LazyColumn(modifier, verticalArrangement) { content }: the state, padding, direction, alignment,
     * fling and scrolling stay LazyColumn's defaults.
     */
    @SuppressWarnings("rawtypes")
    public static void lazyColumn(Modifier modifier, Object state, Object contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Object horizontalAlignment, Object flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        // The shim always gets 0 as its flags, whatever changed and defaults this call received.
        uishims.HubShims.lazyColumn(modifier, verticalArrangement, content, composer, 0);
    }

    /** padding(horizontal, top, bottom); defaults bits 0 to 2 leave them at 0 (K8.a_2.K) */
    public static Modifier paddingOf(Modifier modifier, float horizontal, float top, float bottom, int defaults) {
        // defaults reaches K8.a_2.K unchanged, so paddingOf(m, 8f, 4f, 4f, 0) makes the same call
        // as paddingAll(m, 8f, 4f, 4f).
        return K8.a_2.K(modifier, horizontal, top, bottom, defaults);
    }

    /** padding(horizontal, top, bottom) */
    public static Modifier paddingAll(Modifier modifier, float horizontal, float top, float bottom) {
        return K8.a_2.K(modifier, horizontal, top, bottom, 0);
    }
}
