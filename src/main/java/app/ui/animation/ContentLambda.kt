/*
 * A composable lambda object that draws nothing. When invoked, it can only skip its group.
 */
package app.ui.animation

import androidx.compose.runtime.Composer

/**
 * The singleton composable lambda that ContentLambdaHolder wraps (its only caller). Declared
 * nowhere in the first commit, and the holder tells nothing of what it draws: a guess, in its
 * plainest form, an empty content that skips like the other singletons (IconContentLambda).
 */
object ContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. Otherwise there is still nothing to draw.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
