package app.playlist.details

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** Stores the y position of the laid-out element in window coordinates. */
class WindowPositionUpdater(
    val yPositionState: MutableFloatState,
    val index: Int
) : (LayoutCoordinates) -> Unit {
    /**
     * The position is measured from the element's top-left corner, so yPositionState holds the
     * window y of its top edge.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        yPositionState.floatValue = coordinates.localToWindow(Offset.Zero).y
    }
}
