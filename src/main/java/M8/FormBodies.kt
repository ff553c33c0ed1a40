/*
 * Implements the composable bodies behind the form text fields. A private field composable wraps
 * BasicTextField with an optional label above a decoration, and three public functions configure
 * it for different forms. Each public function adds a focus-loss modifier whose remembered flag
 * tracks whether the field had focus, so onFocusLost can fire when focus goes. The JvmName lets
 * Java reach these functions as static methods of FormBodies, as FormFields does.
 */
@file:JvmName("FormBodies")

package M8

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import app.compose.EventIconLambda
import app.compose.FocusAndResultHandler
import app.compose.TextFieldDecorator
import uishims.colorOf
import validation.ValidationResult

// The bodies of the text fields of FormFields and Q7.FieldFunctions.

/** Calls [onFocusLost] when focus leaves the field after it had it or while it holds [value] (FocusAndResultHandler). */
@Composable
private fun Modifier.focusLost(value: String, onFocusLost: () -> Unit): Modifier {
    // The flag is remembered at this call's position, so the focus history survives recomposition
    // but starts over when the field leaves the composition.
    val wasFocused = remember { mutableStateOf<Any?>(false) }
    // A new handler is built on each recomposition with the current value, so a focus change is
    // judged against the latest text.
    return onFocusChanged(FocusAndResultHandler(value, onFocusLost, wasFocused, 0))
}

/** The field: [label] over the text, [trailing] at its end. */
@Composable
private fun field(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: TextStyle,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    label: (@Composable () -> Unit)?,
    trailing: Function2<Any?, Any?, Any?>,
    validation: ValidationResult,
) {
    val contentColor = LocalContentColor.current
    // A style without its own color takes LocalContentColor, so the text follows the surrounding
    // content color; an explicit color wins.
    val style = if (textStyle.color == androidx.compose.ui.graphics.Color.Unspecified) textStyle.merge(color = contentColor) else textStyle
    // The cursor always uses the theme's primary color, whatever the text color is.
    BasicTextField(
        value, onValueChange, modifier, enabled, textStyle = style, keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions, singleLine = singleLine, visualTransformation = visualTransformation,
        cursorBrush = SolidColor(MaterialTheme.colors.primary),
    ) { inner ->
        // The label over the first commit's decoration (TextFieldDecorator: no background or line,
        // the check's icon or [trailing] at the end).
        Column {
            // With a null label only the decoration is drawn, and no space is kept above it.
            label?.invoke()
            TextFieldDecorator(value, visualTransformation, validation, trailing, "").g(inner, currentComposer, 0)
        }
    }
}

/**
 * Always enabled and single-line; label is invoked with the current composer and 0 flags, and the
 * end slot is EventIconLambda of kind 1 over the validation result.
 */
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
) = field(
    value, onValueChange, modifier.focusLost(value, onFocusLost), true, textStyle, visualTransformation, keyboardOptions,
    keyboardActions, true, { label.invoke(currentComposer, 0) }, EventIconLambda(validation, 1), validation,
)

/**
 * The color from colorOf replaces the style's unless it is Color.Unspecified, in which case the
 * LocalContentColor fallback still applies; the label is a caption Text, and a null content falls
 * back to the same validation icon.
 */
@Composable
fun labelledField(
    value: String,
    onValueChange: (String) -> Unit,
    onFocusLost: () -> Unit,
    validation: ValidationResult,
    modifier: Modifier,
    color: Long,
    textStyle: TextStyle,
    label: String,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    content: Function2<Any?, Any?, Any?>?,
) = field(
    value, onValueChange, modifier.focusLost(value, onFocusLost), true, textStyle.merge(color = colorOf(color)), visualTransformation,
    keyboardOptions, keyboardActions, singleLine, { Text(label, style = MaterialTheme.typography.caption) },
    content ?: EventIconLambda(validation, 1), validation,
)

/**
 * An edit that would exceed maxLength is dropped whole, not cut: with maxLength 5 and the value
 * hello, typing or pasting more leaves hello, and a maxLength of 0 or less means no limit. A
 * non-null onDone sets the keyboard action to Done; without it the action stays Default. There is
 * no label.
 */
@Composable
fun inputField(
    value: String,
    onValueChange: (String) -> Unit,
    onFocusLost: () -> Unit,
    validation: ValidationResult,
    modifier: Modifier,
    color: Long,
    textStyle: TextStyle,
    maxLength: Int,
    enabled: Boolean,
    onDone: (() -> Unit)?,
) = field(
    value, { if (maxLength <= 0 || it.length <= maxLength) onValueChange(it) }, modifier.focusLost(value, onFocusLost), enabled,
    textStyle.merge(color = colorOf(color)), VisualTransformation.None,
    KeyboardOptions(imeAction = if (onDone != null) ImeAction.Done else ImeAction.Default),
    KeyboardActions(onDone = { onDone?.invoke() }), true, null, EventIconLambda(validation, 1), validation,
)
