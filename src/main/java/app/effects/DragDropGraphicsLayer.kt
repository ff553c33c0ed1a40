/*
 * Graphics-layer block that shifts an item vertically. Mode 0 reads the dragged item's offset, and
 * any other mode reads the previous item's offset state.
 */
package app.effects

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class DragDropGraphicsLayer(
    private val dragDropState: DragDropState,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (mode) {
            0 -> graphicsLayer.translationY = dragDropState.draggingItemOffset
            else -> graphicsLayer.translationY = dragDropState.previousItemOffset.value
        }
    }
}
