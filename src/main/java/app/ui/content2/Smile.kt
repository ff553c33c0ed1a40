/*
 * Groups an icon painter, a color and an integer level; data class equality compares all three.
 */
package app.ui.content2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

data class Smile(val icon: Painter, val color: Color, val level: Int)
