/*
 * Draws the audio player's controls and builds a padding modifier from a default mask. The
 * controls animate in and out with visibility. The slider maps the file's length in ms to its
 * range and hands each drag to the seek callback, and the two buttons call the skip callbacks.
 * withPadding zeroes masked values, so mask 5 with horizontal 16, top 8 and bottom 4 gives start
 * 0, top 8, end 0, bottom 0.
 */
package controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mediaplayer.ElapsedTimeText
import app.mediaplayer.StringFormatter
import com.torvitor.android.R
import uishims.asComposable
import uishims.compose
import uishims.packedOf

/**
 * The audio player's controls, shown while [isVisible] (while the file plays or loads): the seek
 * bar over the file's [duration] at [progress] ([onValue] seeks, in ms), the time reached and the
 * time left (ElapsedTimeText), and 10 seconds back ([onFirstClick]) and forward ([onSecondClick]).
 * Composed in [composer].
 */
@Suppress("UNCHECKED_CAST")
fun AudioPlayerVisibility(
    isVisible: Boolean,
    progress: Long,
    duration: Long,
    modifier: Modifier,
    onValue: Function1<*, *>,
    onFirstClick: Function0<*>,
    onSecondClick: Function0<*>,
    composer: Composer,
    changed: Int,
) = composer.compose {
    AnimatedVisibility(isVisible, modifier) {
        Column {
            // The length is at least 1 ms, so a duration still at 0 or below gives the range 0..1
            // rather than an empty one.
            val length = duration.coerceAtLeast(1L)
            // The value is clamped to the range: with duration 0 and progress 500, length is 1 and
            // the thumb sits at 1f, the end.
            Slider(
                value = progress.coerceIn(0L, length).toFloat(),
                onValueChange = onValue as (Float) -> Unit,
                valueRange = 0f..length.toFloat(),
            )
            val tint = packedOf(MaterialTheme.colors.onSurface)
            // ElapsedTimeText is built and then invoked at once as composable content inside this
            // column.
            ElapsedTimeText(StringFormatter.formatTime(progress), duration, 0, progress, tint).asComposable()()
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                TextButton(onClick = { onFirstClick() }) { Text(stringResource(R.string.media_back_10)) }
                TextButton(onClick = { onSecondClick() }) { Text(stringResource(R.string.media_forward_10)) }
            }
        }
    }
}

/** padding(start = horizontal, top, end = horizontal, bottom); the mask marks the values left at their default, 0. */
fun withPadding(modifier: Modifier, horizontal: Float, top: Float, bottom: Float, defaults: Int): Modifier =
    uishims.padding(
        modifier,
        if (defaults and 1 != 0) 0f else horizontal,
        if (defaults and 2 != 0) 0f else top,
        if (defaults and 1 != 0) 0f else horizontal,
        if (defaults and 4 != 0) 0f else bottom,
    )
