@file:JvmName("HubShims")

package uishims

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Colors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import widgets.DareTopBar

// Plain-typed forms of the composables that the merged helpers (app/util5/AuthUtils.kt,
// app/ui/support/UiUtils.kt) call through invented names from decompiled code with an explicit
// composer.

/** A screen's top bar: back, then the title. */
@Composable
fun topBar(title: String, onBack: () -> Unit) {
    DareTopBar(title = title, onBackClick = onBack)
}

/** A card that opens [onClick], in [shape], around [content]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun card(onClick: () -> Unit, modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
    Card(onClick = onClick, modifier = modifier, shape = shape, content = content)
}

/** Image(painter) in [modifier], placed and scaled as given. */
@Composable
fun image(painter: Painter, modifier: Modifier, alignment: Alignment, contentScale: ContentScale) {
    Image(painter, contentDescription = null, modifier = modifier, alignment = alignment, contentScale = contentScale)
}

/** A list row as a button: [leading], the [content] taking the rest of the row, then [trailing]. */
@Composable
fun listCard(
    content: @Composable () -> Unit,
    modifier: Modifier,
    trailing: @Composable () -> Unit,
    leading: @Composable () -> Unit,
    colors: ButtonColors,
    contentPadding: PaddingValues,
    shape: Shape,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, colors = colors, contentPadding = contentPadding, shape = shape) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leading()
            Box(Modifier.weight(1f).padding(horizontal = 8.dp)) { content() }
            trailing()
        }
    }
}

/** A button on a gradient: [text] on [brush]. */
@Composable
fun gradientButton(text: String, modifier: Modifier, brush: Brush, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.background(brush, MaterialTheme.shapes.small),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = Color.White),
        elevation = null,
    ) { Text(text) }
}

/** Brush.verticalGradient(colors) */
fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)

/** The theme's primary colour, packed as the decompiled code passes colours. */
fun primaryColor(colors: Colors): Long = colors.primary.value.toLong()

/** The gradient of the app's call-to-action button: the theme's primary into its secondary. */
@Composable
fun actionGradient(): Brush = Brush.horizontalGradient(listOf(MaterialTheme.colors.primary, MaterialTheme.colors.secondary))
