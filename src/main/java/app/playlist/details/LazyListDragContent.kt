/*
 * One function object serves two unrelated lambdas, picked by kind. Kind 0 fills a LazyListScope
 * with one draggable item per playlist file, and kind 1 draws a brush stroke on a DrawScope. The
 * two public constructors fix kind and decide what state and dragState hold, so the casts in
 * invoke match what each constructor stored.
 */
package app.playlist.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.effects.DragDropState

class LazyListDragContent private constructor(
    val kind: Int,
    val state: Any?,
    val dragState: Any?,
    val scope: Float,
) : Function1<Any?, Unit> {

    constructor(state: PlaylistDetailsViewState, dragState: DragDropState, scope: Float) :
            this(0, state, dragState, scope)

    /**
     * Here dragState holds the percent state and scope is the stroke width in dp.
     */
    constructor(brush: Brush, scope: Float, percent: State<Float>) :
            this(1, brush, percent, scope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(invoke: Any?) {
        when (kind) {
            0 -> {
                val listScope = invoke as LazyListScope
                val viewState = state as PlaylistDetailsViewState
                val dragDropState = dragState as DragDropState
                val files = viewState.files
                // Each item's key is the DareFile itself, through ValueSelector(0), and its
                // content type is null.
                H.LazyItems.items(listScope, files.size, { index: Int -> ValueSelector(0)(index, files[index]) }, { null },
                    composableLambdaInstance(-1093366513, true, FileListItem(
                        files,
                        dragDropState,
                        viewState,
                        scope
                    ))
                )
            }
            else -> {
                val drawScope = invoke as DrawScope
                // Reading the state value inside the draw block makes the stroke redraw when
                // percent changes.
                val percent = (dragState as State<Float>).value
                with(drawScope) {
                    val stroke = Stroke(width = Dp(scope).toPx(), cap = StrokeCap.Round)
                    i(state as Brush, percent, Offset.Zero, size, 1.0f, stroke, null, BlendMode.SrcOver)
                }
            }
        }
    }
}
