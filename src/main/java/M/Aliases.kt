package M

// Invented name of the decompiled code for a shape (see V/Aliases.kt).
typealias d_2 = androidx.compose.ui.graphics.Shape
