/*
 * Gives Compose's Brush two more names and HapticFeedback one; each alias is interchangeable with
 * its Compose type.
 */
package app.graphics

// Invented names of the decompiled code for Compose's brushes.

typealias BrushType = androidx.compose.ui.graphics.Brush
typealias GradientBrush = androidx.compose.ui.graphics.Brush

/** The haptic feedback that app/effects/DragDropCoroutine.kt hands to a drag's start. */
typealias GraphicsState = androidx.compose.ui.hapticfeedback.HapticFeedback
