package app.button

// Invented names of the decompiled code (see V/Aliases.kt): a button's content scope.
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
