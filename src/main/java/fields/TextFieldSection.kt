/*
 * Draws a Material 3 outlined field from the caller's value and keeps no text state of its own.
 * Each edit goes to onValueChange and is shown only once the caller passes the new value back.
 */
package fields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import options.FieldOptions

/** A one-line text field; [onDone] runs on the keyboard's action, and an invalid value shows as an error. */
@Composable
fun TextFieldSection(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    options: FieldOptions,
    modifier: Modifier,
    cursorColor: Color,
    textStyle: TextStyle,
    isValid: Boolean = true,
) {
    // isValid defaults to true, so callers that never validate never see the error colour. Only
    // the keyboard's done action is wired to a callback here.
    OutlinedTextField(
        value, onValueChange, modifier,
        textStyle = textStyle,
        isError = !isValid,
        keyboardOptions = options,
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(cursorColor = cursorColor),
    )
}
