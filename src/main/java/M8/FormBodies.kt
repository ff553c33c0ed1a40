@file:JvmName("FormBodies")

package M8

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.EventIconLambda
import validation.ValidationResult

// The body of FormFields.FormField.

@Composable
fun formField(
    value: String,
    onValueChange: (String) -> Unit,
    validation: ValidationResult,
    onFocusLost: () -> Unit,
    modifier: Modifier,
    textStyle: TextStyle,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    label: Function2<Any?, Any?, Any?>,
) {
    var hadFocus by remember { mutableStateOf(false) }
    BasicTextField(
        value, onValueChange,
        modifier.onFocusChanged { state ->
            if (state.isFocused) hadFocus = true else if (hadFocus) onFocusLost()
        },
        textStyle = textStyle, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true,
        visualTransformation = visualTransformation,
    ) { inner ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                if (value.isEmpty()) label.invoke(currentComposer, 0)
                inner()
            }
            EventIconLambda(validation, 1).invoke(currentComposer, 0)
        }
    }
}
