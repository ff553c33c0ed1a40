/*
 * Lets callers reach Material's text-field styling through AccountShims. The singleton a stands
 * for TextFieldDefaults. Its instance method c draws the decoration box that frames a field's
 * inner text with a label, a placeholder and icons. The static d builds the TextFieldColors that c
 * takes, so a caller gets colours from d and then passes them to a.c along with innerTextField.
 */
package S;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;

import uishims.AccountShims;

/** Material's TextFieldDefaults under the decompiled code's invented name. */
public final class t2_2 {
    /** TextFieldDefaults */
    public static final t2_2 a = new t2_2();

    private t2_2() {
    }

    /**
     * TextFieldDecorationBox(value, innerTextField, singleLine, visualTransformation, interactionSource,
     * isError, label, placeholder, leadingIcon, trailingIcon, colors, contentPadding): the field's
     * look around its text (the slots are composable lambdas, or null).
     */
    public void c(String value, Function2 innerTextField, boolean singleLine, VisualTransformation visualTransformation,
            MutableInteractionSource interactionSource, boolean isError, Object label, Object placeholder,
            Object leadingIcon, Object trailingIcon, TextFieldColors colors, PaddingValues contentPadding,
            Composer composer, int changed, int changed1, int defaults) {
        // The four slots come in as Object and are cast to Function2. A null slot stays null
        // through the cast, so that part is simply not drawn, while any other type fails with
        // ClassCastException. The shim gets 0 for both changed ints.
        AccountShims.textFieldDecorationBox(value, innerTextField, singleLine, visualTransformation, interactionSource,
                isError, (Function2) label, (Function2) placeholder, (Function2) leadingIcon, (Function2) trailingIcon,
                colors, contentPadding, composer, 0, 0);
    }

    /** textFieldColors(backgroundColor, focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor) */
    public static TextFieldColors d(long backgroundColor, long focusedIndicatorColor, long unfocusedIndicatorColor,
            long disabledIndicatorColor, long errorIndicatorColor, Composer composer, int defaults) {
        // Each colour is a packed Color value held in a long, the same form the Colors getters in
        // S.Aliases return.
        return AccountShims.textFieldColors(backgroundColor, focusedIndicatorColor, unfocusedIndicatorColor,
                disabledIndicatorColor, errorIndicatorColor, composer, 0);
    }
}
