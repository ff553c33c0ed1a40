/*
 * Gives Java callers plain-typed composables, as static methods of AccountShims, that forward to
 * Material and Coil. placeholderImage always draws with the empty Modifier and shows the same
 * painter while loading, on failure and when the model is null. It falls back to Center alignment
 * and Fit scaling when those arguments are null. textFieldDecorationBox always passes true as its
 * enabled flag and casts each slot without a check, so a slot lambda of another shape fails only
 * when the box invokes it. textFieldColors turns each packed Long into a Color through colorOf and
 * leaves every colour it does not name at Material's default.
 */
@file:JvmName("AccountShims")

package uishims

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Plain-typed forms of the composables the account area's decompiled pieces call (profile,
// settings), for the invented-name Java classes that hand on to them.

/** Divider(modifier) in the theme's colour and thickness. */
@Composable
fun divider(modifier: Modifier) {
    // Only the modifier is passed, so colour, thickness and indent are Divider's defaults.
    Divider(modifier)
}

/** Image(painter, contentDescription, modifier). */
@Composable
fun image(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier) {
    // A null contentDescription leaves the image out of accessibility.
    androidx.compose.foundation.Image(painter, contentDescription, modifier)
}

/** Coil's AsyncImage with a placeholder painter, also shown when the image fails. */
@Composable
fun placeholderImage(
    model: Any?,
    contentDescription: String?,
    placeholder: androidx.compose.ui.graphics.painter.Painter?,
    alignment: androidx.compose.ui.Alignment?,
    contentScale: androidx.compose.ui.layout.ContentScale?,
) = coil.compose.AsyncImage(
    model, contentDescription, Modifier,
    placeholder = placeholder, error = placeholder, fallback = placeholder,
    alignment = alignment ?: androidx.compose.ui.Alignment.Center,
    contentScale = contentScale ?: androidx.compose.ui.layout.ContentScale.Fit,
)

/** Material's TextFieldDecorationBox; the slots are composable lambdas as the decompiled code hands them in. */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun textFieldDecorationBox(
    value: String,
    innerTextField: Function2<*, *, *>,
    singleLine: Boolean,
    visualTransformation: androidx.compose.ui.text.input.VisualTransformation,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
    isError: Boolean,
    label: Function2<*, *, *>?,
    placeholder: Function2<*, *, *>?,
    leadingIcon: Function2<*, *, *>?,
    trailingIcon: Function2<*, *, *>?,
    colors: androidx.compose.material.TextFieldColors,
    contentPadding: androidx.compose.foundation.layout.PaddingValues,
) = androidx.compose.material.TextFieldDefaults.TextFieldDecorationBox(
    value, innerTextField as @Composable () -> Unit, true, singleLine, visualTransformation, interactionSource, isError,
    label as (@Composable () -> Unit)?, placeholder as (@Composable () -> Unit)?, leadingIcon as (@Composable () -> Unit)?,
    trailingIcon as (@Composable () -> Unit)?, colors = colors, contentPadding = contentPadding,
)

/** Material's textFieldColors with the given (packed) background and indicator colours. */
@Composable
fun textFieldColors(
    backgroundColor: Long,
    focusedIndicatorColor: Long,
    unfocusedIndicatorColor: Long,
    disabledIndicatorColor: Long,
    errorIndicatorColor: Long,
): androidx.compose.material.TextFieldColors = androidx.compose.material.TextFieldDefaults.textFieldColors(
    backgroundColor = colorOf(backgroundColor),
    focusedIndicatorColor = colorOf(focusedIndicatorColor),
    unfocusedIndicatorColor = colorOf(unfocusedIndicatorColor),
    disabledIndicatorColor = colorOf(disabledIndicatorColor),
    errorIndicatorColor = colorOf(errorIndicatorColor),
)
