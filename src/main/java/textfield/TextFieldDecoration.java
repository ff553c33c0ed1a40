/*
 * Passes a text field's value, inner field and trailing slot to uishims.HubShims.decorationBox on
 * the same composer. It always uses 0 as the changed flags, whatever the caller gave.
 */
package textfield;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** A text field's decoration (placeholder, field, trailing slot) under the decompiled code's invented name. */
public final class TextFieldDecoration {
    private TextFieldDecoration() {
    }

    /** The placeholder while value is empty, the inner field, then the trailing slot. */
    @SuppressWarnings("rawtypes")
    public static void DecorationBox(String value, Function2 innerTextField, Function2 trailing, Composer composer, int changed) {
        uishims.HubShims.decorationBox(value, innerTextField, trailing, composer, 0);
    }
}
