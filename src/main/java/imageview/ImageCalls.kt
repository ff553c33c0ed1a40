/*
 * Composables and helpers that Java image and card code calls: a scroll state boxed in an
 * EventBundle, a Coil painter, an image with a fallback, a theme-coloured placeholder, a card and
 * rounded corners. The scroll bundle pairs with verticalScrolled, which unwraps it onto a
 * modifier. scrolledImage swaps in the placeholder only when a Coil painter is in its Error state.
 * While the image loads, the painter itself is drawn.
 */
package imageview

import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import events.EventBundle

// The composables that the invented image, scroll and card names of PlaylistContent and
// DareFileTitleLambda hand on to, with plain parameters that Java can pass.

@Composable
fun rememberScrollBundle(): EventBundle {
    // rememberScrollState survives recomposition and is restored after recreation, so the scroll
    // position is kept.
    val state = rememberScrollState()
    // Keyed on the state, so the same bundle comes back for as long as the state object stays the
    // same.
    return remember(state) { EventBundle(state) }
}

@Composable
fun asyncPainter(url: String): Painter = coil.compose.rememberAsyncImagePainter(url)

/** The loaded image, or [placeholder] until it is. */
@Composable
fun scrolledImage(painter: Painter, modifier: Modifier, placeholder: Painter, alignment: Alignment, contentScale: ContentScale) =
    Image(if (painter is AsyncImagePainter && painter.state is AsyncImagePainter.State.Error) placeholder else painter, null, modifier, alignment, contentScale)

/**
 * Takes the theme's secondary colour, so the placeholder follows the active MaterialTheme.
 */
@Composable
fun placeholderPainter(): Painter = ColorPainter(MaterialTheme.colors.secondary)

/**
 * Passes content by name, leaving Card's colours and elevation at their defaults.
 */
@Composable
fun card(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) = Card(modifier, shape, content = content)

/** RoundedCornerShape(size.dp) */
fun roundedCorners(size: Float) = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(size))

/** modifier.verticalScroll(state) */
fun verticalScrolled(modifier: Modifier, state: EventBundle) = modifier.verticalScroll(state.state)
