package positioning

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import bottombar.BottomBarOptions

/** Kind 5: stores the bottom bar's height, in dp, each time the bar is placed (app.main.ScreenContentBuilder). */
class PositionCallback(val holder: BottomBarOptions, val kind: Int, val density: Density) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        holder.height.value = with(density) { coordinates.size.height.toDp() }
    }
}
