package app.graphics

// Invented names of the decompiled code for Compose's brushes.

typealias BrushType = androidx.compose.ui.graphics.Brush
typealias GradientBrush = androidx.compose.ui.graphics.Brush
