package Q2

// Invented names of the decompiled code for Compose's vector images.
typealias a_2 = androidx.compose.ui.graphics.vector.ImageVector
