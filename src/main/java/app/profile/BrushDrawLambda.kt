/*
 * Works as one function object that either draws brush effects over content or sets up drawing on
 * a cache scope, chosen by kind. Kinds 0 and 2 draw the content and then paint the brush over it.
 * Kind 1 does no drawing itself: it registers a new instance with kind 2 through
 * onDrawWithContent, so the drawing runs later in the else branch.
 */
package app.profile

import app.draw.DrawBrushKt
import app.drawcache.DrawCacheScope
import app.graphics.BrushType
import app.graphics.GradientBrush
import app.node.DrawWithContentScope
import kotlin.jvm.functions.Function1

class BrushDrawLambda(
    brush: GradientBrush,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Kept as the wider BrushType. Kind 1 casts it back to GradientBrush, and that cast holds
     * because the constructor only accepts a GradientBrush.
     */
    val brush: BrushType = brush

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as DrawWithContentScope
                scope.drawContent()
                // drawContent runs first so the brush is painted over the child content. Kind 0
                // and the else branch differ only in passing 5 or 9 as this argument.
                DrawBrushKt.drawBrush(scope, brush, 0L, 0L, 0f, null, 5, 62)
                return Unit
            }
            1 -> {
                val scope = receiver as DrawCacheScope
                return scope.onDrawWithContent(BrushDrawLambda(brush as GradientBrush, 2) as DrawWithContentScope.() -> Unit)
            }
            else -> {
                val scope = receiver as DrawWithContentScope
                scope.drawContent()
                DrawBrushKt.drawBrush(scope, brush, 0L, 0L, 0f, null, 9, 62)
                return Unit
            }
        }
    }
}
