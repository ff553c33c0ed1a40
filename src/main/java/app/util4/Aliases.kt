package app.util4

// Invented names of the decompiled code (see V/Aliases.kt): stringResource's holder.
typealias v0_2 = fa.v0_2
