/*
 * Draws one line of text that scrolls horizontally when it does not fit. MarqueeText keeps two
 * remembered states, the measured layout info and the current pixel offset. It hands both,
 * together with a text renderer, to the TwoLineTextMeasure layout policy. A LaunchedEffect keyed
 * on the layout info moves the offset from 0 to minus the text width, over and over.
 * EdgesGradientStyle paints the faded edges, and TextSlot names the parts the layout subcomposes.
 */
package app.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** The parts of a marquee's SubcomposeLayout (TwoLineTextMeasure): the text, its repeat, the faded edges. */
enum class TextSlot { MainText, SecondaryText, EdgesGradient }

/** A marquee's edges: the background fading the moving text in at the start and out at the end. */
@Composable
fun EdgesGradientStyle() {
    // Read once, so both fades blend into the same background colour the theme gives.
    val background = MaterialTheme.colors.background
    Row(Modifier.fillMaxSize()) {
        // A 16dp strip from opaque background to transparent fades the text in at the start; the
        // weighted Spacer pushes the mirrored strip to the far edge.
        Box(Modifier.fillMaxHeight().width(16.dp).background(Brush.horizontalGradient(listOf(background, Color.Transparent))))
        Spacer(Modifier.weight(1f))
        Box(Modifier.fillMaxHeight().width(16.dp).background(Brush.horizontalGradient(listOf(Color.Transparent, background))))
    }
}

/**
 * [text] on one line (TextRenderer); when it is wider than its place (TwoLineTextMeasure measures
 * it), it scrolls to its end and round again, its repeat following a gap behind it.
 */
@Composable
fun MarqueeText(text: String, style: TextStyle, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) {
    // Keyed on text: a new text resets the layout info to null and the offset to 0, so a stale
    // width never drives the new text's scroll.
    val layoutInfo = remember(text) { mutableStateOf<TextLayoutInfo?>(null) }
    val offset = remember(text) { mutableStateOf(0) }
    // Rebuilt on each recomposition with clipped overflow and a no-op layout callback; it is drawn
    // only through the layout's subcomposition.
    val renderer = TextRenderer(
        text, color, TextUnit.Unspecified, null, textAlign, TextUnit.Unspecified, TextOverflow.Clip, false, {}, style,
    )
    val info = layoutInfo.value
    // Each new info value cancels the running loop and starts a fresh one, so a changed width
    // starts over from offset 0.
    LaunchedEffect(info) {
        offset.value = 0
        // Scrolls only while the text is wider than its place; the loop stops when it no longer is.
        while (info != null) {
            // A 1.5 second pause at rest before every pass.
            delay(1500)
            // Duration scales with width at 15 ms per pixel: a 400 px text scrolls for 6000 ms;
            // linear easing keeps the speed even, and animate suspends until the pass ends.
            animate(0f, -info.textWidth.toFloat(), animationSpec = tween(info.textWidth * 15, easing = LinearEasing)) { value, _ ->
                offset.value = value.toInt()
            }
            // Jumps back to the start after each pass, so the next pause begins with the text at
            // rest.
            offset.value = 0
        }
    }
    // clipToBounds hides whatever the offset moves outside the layout; the renderer goes in as a
    // lambda so the policy can subcompose it.
    SubcomposeLayout(modifier.clipToBounds(), TwoLineTextMeasure(layoutInfo, { renderer.Render(Modifier) }, offset))
}
