package c1

// Invented name of the decompiled code for Compose's Density.
typealias b_2 = androidx.compose.ui.unit.Density
