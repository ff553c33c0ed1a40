/*
 * Static Compose helpers: one builds padding that is the same at start and end, with a bit mask
 * that can reset any argument to zero, and one forwards a yes/no dialog's slots and callbacks to
 * DareAlertDialog.
 */
package K8;

import androidx.compose.ui.Modifier;

import uishims.ValueShims;

/** A padding helper under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /**
     * padding(horizontal, top, bottom): the same padding at start and end; defaults marks the
     * values left at their default, 0.
     */
    public static Modifier K(Modifier modifier, float horizontal, float top, float bottom, int defaults) {
        // With defaults 5 (bits 1 and 4) and arguments 8, 4, 2, start and end become 0, top stays
        // 4 and bottom becomes 0; bit 2 would zero top as well.
        float h = (defaults & 1) != 0 ? 0f : horizontal;
        float t = (defaults & 2) != 0 ? 0f : top;
        float b = (defaults & 4) != 0 ? 0f : bottom;
        return ValueShims.padding(modifier, h, t, h, b);
    }

    /**
     * A yes/no dialog: the icon and text slots, the two buttons' labels (string resources), their
     * callbacks; uikit.DareAlertDialog draws it.
     */
    public static void c(Object icon, Object text, int dismissLabel, int confirmLabel,
            kotlin.jvm.functions.Function0<kotlin.Unit> onDismissRequest, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirmRequest,
            Modifier modifier, boolean dismissOnOutside, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // icon and text must be Function2 instances or the casts throw; the changed flags go in as
        // 0.
        uikit.UiKitKt.DareAlertDialog((kotlin.jvm.functions.Function2) icon, (kotlin.jvm.functions.Function2) text, dismissLabel,
                confirmLabel, onDismissRequest, onConfirmRequest, modifier, dismissOnOutside, composer, 0);
    }
}
