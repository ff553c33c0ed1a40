/*
 * Wraps a click target: a Box that draws nothing, takes its size from modifier and calls onClick
 * when tapped.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The clickable area that app.ui.onboarding.ScreenContentLambda (kind 2) draws, declared nowhere in
 * the first commit: its caller gives only a modifier and a click, so it is a guess in its plainest
 * form, a box of the modifier's size that takes the click.
 */
object ComposableFunctionsC {
    @Composable
    fun ClickableContent(modifier: Modifier, onClick: () -> Unit) {
        // With no content, the box has no size of its own. Unless modifier or the parent's
        // constraints give it one, there is nothing to tap.
        Box(modifier.clickable(onClick = onClick))
    }
}
